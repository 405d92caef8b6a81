package app.listeners;

import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.location.LocationRequest;

/**
 * Listener for location results
 */
public final class LocationResultListener implements i6.d_2<Location> {

    public final SatelliteActivity activity;

    public LocationResultListener(SatelliteActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void c(i6.h_2<Location> task) {
        Location lastLocation = task.k();
        if (lastLocation == null) {
            SatelliteActivity activity = this.activity;

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.q = 100;
            locationRequest.I();
            locationRequest.H();

            // Both permissions are requested only when neither is granted. If either one is held,
            // it goes on to request updates.
            if (z0.a_2.a(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
                    z0.a_2.a(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                y0.a_2.d(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 12);
                // No update request is made on this path.
                return;
            }
            activity.locationClient.e(locationRequest, activity.locationCallback, Looper.myLooper());
        } else {
            // A known location hides the progress bar, stores the shared coordinates and shows
            // them, for example "Latitude: 24.86".
            this.activity.progressBar.setVisibility(View.GONE);

            SatelliteActivity.latitude = lastLocation.getLatitude();
            SatelliteActivity.longitude = lastLocation.getLongitude();

            this.activity.latitudeText.setText("Latitude: " + SatelliteActivity.latitude);
            this.activity.longitudeText.setText("Longitude: " + SatelliteActivity.longitude);
        }
    }
}
