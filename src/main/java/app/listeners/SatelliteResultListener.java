/*
 * Receives the result of an activity launched from the methods screen through the Activity Result
 * API. It acts only when the result code is -1, which is the platform's RESULT_OK value. In that
 * case it reads position, azimuth, elevation, direction, satellite name and skew extras from the
 * returned intent.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.DormeBexMethodsActivity;

/**
 * Listener for satellite activity result
 */
public final class SatelliteResultListener implements ActivityResultCallback {

    public final DormeBexMethodsActivity activity;

    public SatelliteResultListener(DormeBexMethodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onActivityResult(Object obj) {
        // A cancelled result or any other code skips the whole block. Once the code is -1,
        // getData() is expected to be non-null.
        if (((ActivityResult) obj).getResultCode() == -1) {
            Intent intent = ((ActivityResult) obj).getData();
            // The numeric extras fall back to 0.0 when absent and the string extras to null; for
            // example, a result without SkewAngle reads 0.0.
            intent.getDoubleExtra("Longitude", 0.0);
            intent = ((ActivityResult) obj).getData();
            intent.getDoubleExtra("Latitude", 0.0);
            intent = ((ActivityResult) obj).getData();
            intent.getDoubleExtra("CurrentAzimuth", 0.0);
            intent = ((ActivityResult) obj).getData();
            intent.getDoubleExtra("ElevationAngle", 0.0);
            intent = ((ActivityResult) obj).getData();
            intent.getStringExtra("Direction");
            intent = ((ActivityResult) obj).getData();
            intent.getStringExtra("SatelliteName");
            intent = ((ActivityResult) obj).getData();
            intent.getDoubleExtra("SkewAngle", 0.0);
        }
    }
}
