/*
 * Click handler on the main screen that fades in the BISS keys button, opens BissKeysActivity, and
 * then asks the shared AdsManager to show an interstitial, passing the main activity as both
 * arguments.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ads.AdsManager;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.BissKeysActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

import app.databinding.ActivityMainBinding;

public final class FadeToBissKeysClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FadeToBissKeysClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), android.R.anim.fade_in);
        ActivityMainBinding binding = mainActivity.binding;
        binding.bissKeysButton.startAnimation(animation);
        // The new screen is only requested here; the switch happens later on the main thread, so
        // the interstitial call below runs while the main activity is still in front.
        mainActivity.startActivity(new Intent(mainActivity, BissKeysActivity.class));
        AdsManager.getInstance().showInterstitial(mainActivity, mainActivity);
    }
}
