/*
 * Serves two unrelated callbacks through one untyped owner. As the completion listener for the
 * let's go screen's last location task, it copies a found location into SatelliteActivity's static
 * coordinates. When no location is cached, it starts high-accuracy updates through the activity's
 * fused client and callback. As a success listener, it forwards to the owner's a method with null.
 */
package app.listeners;

import android.location.Location;
import android.os.Looper;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.LetsGoActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.LetsGoActivity.LocationCallback;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Listener for the last known location task
 */
public final class LocationUpdateListener implements OnCompleteListener<Location>, OnSuccessListener<Object> {

    /**
     * owner is cast per callback: onComplete needs a LetsGoActivity and onSuccess an e8.e_2, and the
     * wrong type throws ClassCastException.
     */
    public final Object owner;

    /**
     * The owner is stored as given, and no type check happens until a callback runs.
     */
    public LocationUpdateListener(Object owner) {
        this.owner = owner;
    }


    @Override
    public final void onComplete(Task<Location> task) {
        LetsGoActivity activity = (LetsGoActivity) this.owner;

        Location lastLocation = task.getResult();
        // A null result means no cached fix, so live updates are requested. The found-location
        // branch never subscribes.
        if (lastLocation == null) {
            // No last location known, request fresh updates
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // These are the same 10 second interval and 5 second fastest interval that the
            // satellite screen's listener uses.
            locationRequest.setInterval(10_000L);
            locationRequest.setFastestInterval(5_000L);
            FusedLocationProviderClient mFusedLocationClient = activity.mFusedLocationClient;

            LocationCallback locationCallback = activity.locationCallback;
            Looper looper = Looper.myLooper();
            // myLooper() returns null on a thread without a looper. This check fails fast with a
            // NullPointerException before the request is made.
            Objects.requireNonNull(looper);

            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, looper);
        } else {
            // The coordinates go to SatelliteActivity's static fields, not to the let's go
            // activity, so a satellite screen opened later reads these values.
            SatelliteActivity.latitude = lastLocation.getLatitude();
            SatelliteActivity.longitude = lastLocation.getLongitude();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The result argument is ignored, and the owner is called with null on each success.
        e8.k0_2.a_2 callback = (e8.k0_2.a_2) this.owner;
        ((e8.e_2) callback).a(null);
    }
}
