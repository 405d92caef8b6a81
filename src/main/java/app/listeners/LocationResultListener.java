/*
 * Handles the last known location task for the satellite screen. When a location is returned, it
 * hides the progress bar, writes the coordinates into SatelliteActivity's static latitude and
 * longitude, and shows them in two text views. When none is returned, it builds a high-accuracy
 * request and subscribes the activity's location callback, or asks for permissions instead.
 */
package app.listeners;

import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Listener for location results
 */
public final class LocationResultListener implements OnCompleteListener<Location> {

    public final SatelliteActivity activity;

    public LocationResultListener(SatelliteActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onComplete(Task<Location> task) {
        // getResult() throws if the task failed, so this path expects a successful task. A success
        // with no cached fix returns null.
        Location lastLocation = task.getResult();
        if (lastLocation == null) {
            SatelliteActivity activity = this.activity;

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Updates are wanted about every 10 seconds, but they may arrive as often as every 5
            // seconds when location is already being computed for other requests.
            locationRequest.setInterval(10_000L);
            locationRequest.setFastestInterval(5_000L);

            // The request is made only when fine and coarse are both not granted. The value 12
            // comes back as the request code in the permission result.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
                    ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 12);
                return;
            }
            // Looper.myLooper() is the looper of the thread running this callback, and the updates
            // are delivered on it.
            activity.mFusedLocationClient.requestLocationUpdates(locationRequest, activity.locationCallback, Looper.myLooper());
        } else {
            this.activity.progressBar.setVisibility(View.GONE);

            SatelliteActivity.latitude = lastLocation.getLatitude();
            SatelliteActivity.longitude = lastLocation.getLongitude();

            // The text shows the raw double with a label; for example, 33.6844 becomes "Latitude:
            // 33.6844".
            this.activity.latitudeText.setText("Latitude: " + SatelliteActivity.latitude);
            this.activity.longitudeText.setText("Longitude: " + SatelliteActivity.longitude);
        }
    }
}
