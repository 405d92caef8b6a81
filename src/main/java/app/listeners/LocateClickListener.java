package app.listeners;

import android.graphics.Color;
import android.os.RemoteException;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Click Listener for locate button
 */
public final class LocateClickListener implements View.OnClickListener {

    public final SatelliteActivity activity;

    public LocateClickListener(SatelliteActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        SatelliteActivity activity = this.activity;

        // This switches from the compass view to the map view. INVISIBLE keeps the label's space
        // in the layout, while GONE frees it.
        activity.compassLayout.setVisibility(View.GONE);
        SatelliteActivity.sideLabel.setVisibility(View.INVISIBLE);
        activity.mapLayout.setVisibility(View.VISIBLE);
        activity.compassBtn.setVisibility(View.VISIBLE);

        // Remove previous route if exist
        if (activity.polyline != null)
            activity.polyline.remove();

        // Remove previous marker from map if exist
        if (activity.groundOverlay != null) {
            // A RemoteException is rethrown wrapped in an unchecked exception, which ends the
            // click before a new marker or route is added.
            try {
                activity.groundOverlay.a.j();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        // Add current location to google map
        c6.f_2 markerOptions = new c6.f_2();
        markerOptions.q = new LatLng(SatelliteActivity.latitude, SatelliteActivity.longitude);
        markerOptions.r = "Your Current Location";
        c6.e_2 marker;
        try {
            w5.l_2 markerDelegate = activity.googleMap.a.J3(markerOptions);
            // A null delegate leaves overlay null, so the next click skips the step above.
            marker = markerDelegate != null ? new c6.e_2(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        activity.groundOverlay = marker;
        // The marker and this step read the shared static coordinates, so they show whatever was
        // last stored there.
        activity.googleMap.b(p5.b_2.c(new LatLng(SatelliteActivity.latitude, SatelliteActivity.longitude)));

        // Adding route between device and selected location
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.add(new LatLng(SatelliteActivity.latitude, SatelliteActivity.longitude),
                new LatLng(activity.targetLatitude, activity.targetLongitude));
        polylineOptions.r = 8.0F;
        polylineOptions.s = Color.BLUE;
        // This is stored on the activity so the next click reaches it through the null check
        // above.
        activity.polyline = activity.googleMap.addPolyline(polylineOptions);
        activity.polyline.b(new c6.d_2(a2.b_2.b()));
    }

}
