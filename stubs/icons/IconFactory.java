// Stand-in for the Google Maps client's camera update factory delegate (zoom in / zoom out), under
// the names the app calls it by.
package icons;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import handles.IconHandle;

public final class IconFactory {
    private static final IconFactory DELEGATE = new IconFactory();

    public static IconFactory getDelegate() {
        return DELEGATE;
    }

    /** Zoom in by one level. */
    public IconHandle primaryIcon() throws RemoteException {
        return zoomBy(1f);
    }

    /** Zoom out by one level. */
    public IconHandle alternateIcon() throws RemoteException {
        return zoomBy(-1f);
    }

    /** The map's zoom levels run from 2 (whole world) to 21. */
    private static IconHandle zoomBy(float levels) {
        return camera -> new CameraPosition(camera.target, Math.max(2f, Math.min(21f, camera.zoom + levels)), camera.tilt, camera.bearing);
    }
}
