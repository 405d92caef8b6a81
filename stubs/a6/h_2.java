// Stand-in for the Google Maps client's map view lifecycle helper, under the name the app calls it by.
package a6;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public final class h_2 {
    public final MapView view;
    public final GoogleMapOptions options;
    /** The created map view's delegate; null until the create step (o5.h_2) runs. */
    public o5.c_2 a;

    public h_2(MapView view, GoogleMapOptions options) {
        this.view = view;
        this.options = options;
    }

    /** Runs a lifecycle step (o5.h_2 create, o5.l_2 resume). */
    public void d(Bundle savedState, Runnable step) {
        step.run();
    }

    /** Drops steps waiting for the map past the state; steps run at once here, so none wait. */
    public void c(int state) {
    }
}
