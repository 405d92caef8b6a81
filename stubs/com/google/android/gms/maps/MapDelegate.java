// Stand-in for the Google Maps client: the real one only talks to Google Play services (a host app
// with the map renderer), which Robolectric lacks. This is the map itself, reached as GoogleMap.a
// and MapMarker.delegate under the names the app calls: it keeps the map's state (type, camera,
// markers, lines) and draws no tiles.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import handles.IconHandle;

public final class MapDelegate {
    /** The view showing the map, or null. */
    public final View view;
    public CameraPosition camera;
    /** 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public int mapType = 1;
    public boolean myLocationEnabled;
    public final List<w5.l_2> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();

    /** A null camera starts at the client's default view of the whole world. */
    public MapDelegate(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera != null ? camera : new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    }

    /** Snapshot: hands the callback a bitmap of the map view, or null when it has no size yet. */
    public void D1(a6.l_2 callback) throws RemoteException {
        Bitmap bitmap = null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        Bitmap snapshot = bitmap;
        new Handler(Looper.getMainLooper()).post(() -> callback.a(snapshot));
    }

    /** Turns on the my-location layer. */
    public void z1() throws RemoteException {
        myLocationEnabled = true;
    }

    /** Adds a marker. */
    public w5.l_2 J3(c6.f_2 options) throws RemoteException {
        w5.l_2 marker = new w5.l_2(this, options);
        markers.add(marker);
        return marker;
    }

    /** Animates the camera by the update (here it is applied at once). */
    public void setIcon(IconHandle update) throws RemoteException {
        camera = update.apply(camera);
    }
}
