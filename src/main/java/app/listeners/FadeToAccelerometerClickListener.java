/*
 * Click handler on the main screen that fades in the accelerometer button, opens
 * AccelerometerActivity, and then asks the shared AdsManager to show an interstitial, passing the
 * main activity as both arguments.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ads.AdsManager;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.AccelerometerActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

import app.databinding.ActivityMainBinding;

public final class FadeToAccelerometerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FadeToAccelerometerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), android.R.anim.fade_in);
        ActivityMainBinding binding = mainActivity.binding;
        binding.accelerometerButton.startAnimation(animation);
        // The new screen is only requested here; the switch happens later on the main thread, so
        // the interstitial call below runs while the main activity is still in front.
        mainActivity.startActivity(new Intent(mainActivity, AccelerometerActivity.class));
        AdsManager.getInstance().showInterstitial(mainActivity, mainActivity);
    }
}
