/*
 * On a tap of the compass method button, fades the button in. If the device declares a compass
 * sensor, it opens the satellite screen in its compass mode and asks the shared ads manager to
 * show an interstitial. Without the sensor it only shows a short toast.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.DormeBexMethodsActivity;

import app.ads.AdsManager;
import app.databinding.MethodsBinding;

/**
 * Click listener for compass open
 */
public final class CompassSatelliteClickListener implements View.OnClickListener {

    public final DormeBexMethodsActivity activity;

    public CompassSatelliteClickListener(DormeBexMethodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        DormeBexMethodsActivity activity = this.activity;

        Animation myAnim = AnimationUtils
                .loadAnimation(activity.getApplicationContext(), android.R.anim.fade_in);
        MethodsBinding binding = activity.binding;

        binding.compassMethodButton.startAnimation(myAnim);
        PackageManager packageManager = activity.getPackageManager();
        // The interstitial is requested only in this branch and only after the satellite screen
        // has been started, so a device without the sensor gets just the toast.
        if (packageManager.hasSystemFeature("android.hardware.sensor.compass")) {
            // The mode string is the only difference from the map button, which passes "map" to
            // open the same screen.
            activity.openActivity(SatelliteActivity.class, "compass");
            AdsManager.getInstance().showInterstitial(activity, activity);
        } else {
            Toast.makeText(activity, "Sorry your device doesn't support compass", Toast.LENGTH_SHORT).show();
        }
    }
}
