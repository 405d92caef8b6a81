// Stand-in for the Google Maps client's camera update factory, under the name the app calls it by.
package p5;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import handles.IconHandle;

public final class b_2 {
    private b_2() {
    }

    /** An update that centres the camera on the target. */
    public static IconHandle c(LatLng target) {
        return camera -> new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
    }
}
