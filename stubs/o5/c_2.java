// Stand-in for the Google Maps client's created map view delegate, under the name the app calls it by.
package o5;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapDelegate;
import com.google.android.gms.maps.MapView;

public final class c_2 {
    public final GoogleMap map;

    public c_2(MapView view) {
        map = new GoogleMap(new MapDelegate(view, view.q.options.getCamera()));
    }

    /** Nothing runs between resume and pause: no tiles are loaded or drawn. */
    public void onResume() {
    }

    public void onPause() {
    }
}
