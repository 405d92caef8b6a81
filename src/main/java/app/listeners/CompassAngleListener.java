package app.listeners;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.CompassActivity;

import helpers.CompassSensor;

/**
 * Angle change listener that posts the new angle to the UI thread
 */
public final class CompassAngleListener implements CompassSensor.OnAngleChangedListener {

    public final CompassActivity activity;

    public CompassAngleListener(CompassActivity activity) {
        this.activity = activity;
    }


    /**
     * Sensor callbacks may arrive off the main thread, so the rotation is handed to the UI thread,
     * or run at once if already there.
     */
    @Override
    public final void onAngleChanged(float angle) {
        CompassActivity activity = this.activity;
        activity.runOnUiThread(new CompassRotateRunnable(activity, angle));
    }
}
