// Stand-in for the Google Maps client's line cap drawn with an icon, under the name the app calls it by.
package c6;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class d_2 {
    public final BitmapDescriptor icon;

    public d_2(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
