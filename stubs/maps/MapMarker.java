// Stand-in for the Google Maps client's map object as the zoom buttons reach it, under the name the
// app calls it by (see com.google.android.gms.maps.MapDelegate).
package maps;

import com.google.android.gms.maps.MapDelegate;

public final class MapMarker {
    public final MapDelegate delegate;

    public MapMarker(MapDelegate delegate) {
        this.delegate = delegate;
    }
}
