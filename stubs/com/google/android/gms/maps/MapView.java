// Stand-in for the Google Maps client's map view (see MapDelegate): a plain background, no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** Lifecycle helper; its map is made by the create step (o5.h_2). */
    public final a6.h_2 q;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        q = new a6.h_2(this, options);
        setBackgroundColor(Color.rgb(170, 211, 223));
    }

    /** Hands the created map to the callback on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(q.a.map));
    }
}
