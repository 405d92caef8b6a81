// Stand-in for the Google Maps client: the real one only talks to Google Play services (a host app
// with the map renderer), which Robolectric lacks. This is the map itself: it keeps the map's state
// (type, camera, markers, lines) and draws no tiles.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    /** The view showing the map, or null. */
    private final View view;
    public CameraPosition camera;
    public int mapType = MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();

    /** A null camera starts at the client's default view of the whole world. */
    GoogleMap(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera != null ? camera : new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    /** Animates the camera by the update (here it is applied at once). */
    public void animateCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Hands the callback a bitmap of the map view, or null when it has no size yet. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        Bitmap snapshot = bitmap;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(snapshot));
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }
}
