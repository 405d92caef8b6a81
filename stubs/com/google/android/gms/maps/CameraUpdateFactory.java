// Stand-in for the Google Maps client's camera update factory (see GoogleMap).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    /** Centres the camera on the target. */
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(camera -> new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
    }

    /** The map's zoom levels run from 2 (whole world) to 21. */
    private static CameraUpdate zoomBy(float levels) {
        return new CameraUpdate(camera -> new CameraPosition(camera.target, Math.max(2f, Math.min(21f, camera.zoom + levels)), camera.tilt, camera.bearing));
    }
}
