/*
 * Switches the satellite screen from its compass view to its map view and draws on the Google map.
 * It places a marker at the device position and a line from there to the target. The device
 * position comes from SatelliteActivity's static latitude and longitude, which the location
 * listeners write, and the target comes from the activity's own target fields. The marker and line
 * are kept in activity fields so the next click can remove them first, which leaves at most one of
 * each on the map.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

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

        activity.compassLayout.setVisibility(View.GONE);
        // sideLabel is static on SatelliteActivity, so it is reached through the class rather than
        // through the held instance.
        SatelliteActivity.sideLabel.setVisibility(View.INVISIBLE);
        activity.mapLayout.setVisibility(View.VISIBLE);
        activity.compassBtn.setVisibility(View.VISIBLE);

        // Remove previous route if exist
        if (activity.polyline != null)
            activity.polyline.remove();

        // Remove previous marker from map if exist
        if (activity.locationMarker != null) {
            // addMarker always adds a new marker, so without this removal the markers from earlier
            // clicks would stay on the map.
            activity.locationMarker.remove();
        }

        // Add current location to google map
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(SatelliteActivity.latitude, SatelliteActivity.longitude));
        markerOptions.title("Your Current Location");
        // The returned marker is stored so that a later click can remove it.
        activity.locationMarker = activity.googleMap.addMarker(markerOptions);
        // moveCamera jumps without animation and keeps the current zoom, centring the view on the
        // device position.
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(SatelliteActivity.latitude, SatelliteActivity.longitude)));

        // Adding route between device and selected location
        PolylineOptions polylineOptions = new PolylineOptions();
        // The first point is the device and the last is the target. With the device at 10,20 and
        // the target at 30,40, the line starts at 10,20 and its end cap sits at 30,40.
        polylineOptions.add(new LatLng(SatelliteActivity.latitude, SatelliteActivity.longitude),
                new LatLng(activity.targetLatitude, activity.targetLongitude));
        polylineOptions.width(8.0F);
        polylineOptions.color(Color.BLUE);
        activity.polyline = activity.googleMap.addPolyline(polylineOptions);
        // The end cap uses the default marker bitmap, so the target end shows a pin like the one
        // at the device.
        activity.polyline.setEndCap(new CustomCap(BitmapDescriptorFactory.defaultMarker()));
    }

}
