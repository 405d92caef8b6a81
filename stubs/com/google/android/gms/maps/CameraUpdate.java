// Stand-in for the Google Maps client's camera update (see GoogleMap): a change of the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class CameraUpdate {
    private final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) {
        this.change = change;
    }

    /** The camera after this update. */
    CameraPosition apply(CameraPosition camera) {
        return change.apply(camera);
    }
}
