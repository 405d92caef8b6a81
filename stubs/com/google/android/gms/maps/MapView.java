// Stand-in for the Google Maps client's map view (see GoogleMap): a plain background, no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMapOptions options;
    private GoogleMap map;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        this.options = options;
        setBackgroundColor(Color.rgb(170, 211, 223));
    }

    /** Makes the map; the stand-in keeps no state to restore. */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(this, options.getCamera());
        }
    }

    /** Nothing runs between resume and pause: no tiles are loaded or drawn. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Hands the created map to the callback on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
