/*
 * Handles a tap on the main screen's compass button. It starts a fade-in on that button, then
 * opens the compass screen when the package manager reports a compass sensor feature, or otherwise
 * shows an alert saying the device lacks one. startAnimation returns at once, so the new screen or
 * dialog opens while the fade is still running.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.CompassActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.CompassAlertListener;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import helpers.NegativeButtonListener;
import helpers.PositiveButtonListener;

/**
 * Listener for open compass button
 */
public final class CompassOpenListener implements View.OnClickListener {

    /**
     * Set once at construction; the activity supplies the binding that holds the button to animate
     * and the context for both the intent and the dialog.
     */
    public final MainActivity activity;

    public CompassOpenListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;

        Animation myAnim = AnimationUtils.loadAnimation(
                activity.getApplicationContext(), android.R.anim.fade_in);
        ActivityMainBinding binding = activity.binding;

        binding.compassButton.startAnimation(myAnim);
        PackageManager packageManager = activity.getPackageManager();
        // Only devices that declare the compass feature reach the compass screen; every other
        // device goes to the alert branch.
        if (packageManager.hasSystemFeature("android.hardware.sensor.compass"))
            activity.startActivity(new Intent(activity, CompassActivity.class));
        else {
            // Both buttons share this one CompassAlertListener instance, so they act on the
            // same object.
            CompassAlertListener compassUnavailableAlert = new CompassAlertListener();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert");
            builder.setMessage("Sorry! Your device doesn't support compass");
            builder.setPositiveButton("OK", new PositiveButtonListener(compassUnavailableAlert));
            builder.setNegativeButton("", new NegativeButtonListener(compassUnavailableAlert));
            // create() then show() builds and displays the dialog in one step; the listener keeps
            // no reference to it afterwards.
            builder.create().show();
        }
    }
}
