// Stand-in for the Google Maps client's marker options, under the name the app calls it by.
package c6;

import com.google.android.gms.maps.model.LatLng;

public final class f_2 {
    /** Position. */
    public LatLng q;
    /** Title. */
    public String r;
}
