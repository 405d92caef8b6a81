/*
 * Receives angle updates from CompassSensor and passes each angle to a SatelliteAnimateRunnable
 * that runs on the satellite activity's UI thread.
 */
package app.listeners;

import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;

import helpers.CompassSensor;

public final class SatelliteProgressListener implements CompassSensor.OnAngleChangedListener {
    public final SatelliteActivity activity;

    public SatelliteProgressListener(SatelliteActivity satelliteActivity) {
        this.activity = satelliteActivity;
    }

    @Override
    public final void onAngleChanged(float f) {
        SatelliteActivity satelliteActivity = this.activity;
        TextView sideLabel = SatelliteActivity.sideLabel;
        // runOnUiThread runs the task at once on the UI thread and queues it otherwise; each
        // update gets a new runnable that holds its own angle.
        satelliteActivity.runOnUiThread(new SatelliteAnimateRunnable(satelliteActivity, f));
    }
}
