// Stand-in for the Google Maps client's map options (see MapDelegate).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    /** Option flags the app sets by their shrunk names; no map is drawn here, so none is read. */
    public Boolean A, B, v;
    private CameraPosition camera;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}
