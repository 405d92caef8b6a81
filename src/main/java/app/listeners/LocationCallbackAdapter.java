/*
 * Handles the result of a location task. A non-null location has its latitude and longitude copied
 * into SatelliteActivity's static fields. A null result makes it ask the owner's fused location
 * client for high-accuracy updates to the owner's locationCallback, but only when fine or coarse
 * location permission is granted; otherwise it asks the owner to request permission. Both task
 * branches match step for step and differ only in the owner type. handle stores a provided
 * component in a DeferredHolder's reference.
 */
package app.listeners;

import android.location.Location;
import android.os.Looper;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.CameraActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.DormeBexMethodsActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import components.ProvidedComponent;
import deferred.DeferredValue;
import deferred.ValueProvider;
import holders.DeferredHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two roles, each needing a matching owner type. As a task listener, index 0 expects a
 * CameraActivity and other indexes a DormeBexMethodsActivity. As a deferred handler, the
 * owner must be a DeferredHolder.
 */
public final class LocationCallbackAdapter implements OnCompleteListener<Location>, DeferredValue.Handler {

    /**
     * Stored as Object because each role casts it to a different type.
     */
    public final Object owner;
    public final int index;

    public LocationCallbackAdapter(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }



    @Override
    public final void onComplete(Task<Location> it) {

        switch (index) {
            case 0:

                Object object = this.owner;
                Intrinsics.checkNotNullParameter((CameraActivity) object, "this$0");
                Intrinsics.checkNotNullParameter(it, "task");
                // getResult throws if the task did not complete successfully, and that exception
                // leaves onComplete uncaught.
                Location location = it.getResult();
                if (location == null) {
                    // The request asks for high accuracy, an update every 10 s, and no updates
                    // more often than every 5 s.
                    LocationRequest request = new LocationRequest();
                    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    request.setInterval(10_000L);
                    request.setFastestInterval(5_000L);
                    // The value 0 is PackageManager.PERMISSION_GRANTED. Either the fine or the
                    // coarse grant is enough to start updates.
                    if (ContextCompat.checkSelfPermission((CameraActivity) object, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission((CameraActivity) object, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        FusedLocationProviderClient client = ((CameraActivity) object).mFusedLocationClient;
                        // An uninitialized client throws instead of requesting updates.
                        if (client == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFusedLocationClient");
                            throw null;
                        }
                        // Updates arrive on the calling thread's looper. The calling thread must
                        // have one, or checkNotNull throws.
                        Looper looper = Looper.myLooper();
                        Intrinsics.checkNotNull(looper);
                        // Later fixes go to the owner's own locationCallback, not to this adapter,
                        // which only handles the single task result.
                        client.requestLocationUpdates(request, ((CameraActivity) object).locationCallback, looper);
                        return;
                    }
                    ((CameraActivity) object).requestLocationPermission();
                    return;
                }
                // Static fields, so the fix is visible to any code reading
                // SatelliteActivity.latitude and longitude, whichever screen obtained it.
                SatelliteActivity.latitude = location.getLatitude();
                SatelliteActivity.longitude = location.getLongitude();
                return;
            default:
                // This mirrors case 0, with a DormeBexMethodsActivity owner.
                object = this.owner;
                Intrinsics.checkNotNullParameter((DormeBexMethodsActivity) object, "this$0");
                Intrinsics.checkNotNullParameter(it, "task");
                location = it.getResult();
                if (location == null) {
                    LocationRequest request = new LocationRequest();
                    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    request.setInterval(10_000L);
                    request.setFastestInterval(5_000L);
                    if (ContextCompat.checkSelfPermission((DormeBexMethodsActivity) object, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission((DormeBexMethodsActivity) object, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        FusedLocationProviderClient client = ((DormeBexMethodsActivity) object).mFusedLocationClient;
                        if (client == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFusedLocationClient");
                            throw null;
                        }
                        Looper looper = Looper.myLooper();
                        Intrinsics.checkNotNull(looper);
                        client.requestLocationUpdates(request, ((DormeBexMethodsActivity) object).locationCallback, looper);
                        return;
                    }
                    ((DormeBexMethodsActivity) object).requestLocationPermission();
                    return;
                }
                SatelliteActivity.latitude = location.getLatitude();
                SatelliteActivity.longitude = location.getLongitude();
                return;

        }
    }

    @Override
    public final void handle(ValueProvider provider) {
        ((DeferredHolder) this.owner).reference.set((ProvidedComponent) provider.get());

    }
}
