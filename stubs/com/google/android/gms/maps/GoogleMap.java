// Stand-in for the Google Maps client's map object; its state lives in MapDelegate.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import handles.IconHandle;

public final class GoogleMap {
    public final MapDelegate a;

    public GoogleMap(MapDelegate delegate) {
        this.a = delegate;
    }

    public void setMapType(int type) {
        a.mapType = type;
    }

    /** Moves the camera by the update. */
    public void b(IconHandle update) {
        a.camera = update.apply(a.camera);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(a, options);
        a.polylines.add(polyline);
        return polyline;
    }

    /** Snapshot callback. */
    public interface a_3 {
        void a(Bitmap bitmap);
    }
}
