// Stand-in for the Google Maps client's camera update, under the name the app calls it by.
package handles;

import com.google.android.gms.maps.model.CameraPosition;

public interface IconHandle {
    /** The camera after this update. */
    CameraPosition apply(CameraPosition camera);
}
