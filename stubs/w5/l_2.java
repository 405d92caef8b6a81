// Stand-in for a marker on the Google Maps client's map (see com.google.android.gms.maps.MapDelegate).
package w5;

import android.os.RemoteException;

import com.google.android.gms.maps.MapDelegate;

public final class l_2 {
    private final MapDelegate map;
    public final c6.f_2 options;

    public l_2(MapDelegate map, c6.f_2 options) {
        this.map = map;
        this.options = options;
    }

    /** Removes the marker from the map. */
    public void j() throws RemoteException {
        map.markers.remove(this);
    }
}
