// Stand-in for the Google Maps client's icon factory, under the name the app calls it by.
package a2;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class b_2 {
    private b_2() {
    }

    /** The default marker icon. */
    public static BitmapDescriptor b() {
        return new BitmapDescriptor();
    }
}
