/*
 * Opens the satellite screen in map mode from the methods screen. It fades the map method button,
 * has the methods activity open the satellite screen with the "map" mode string, and then requests
 * an interstitial from the shared ads manager.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.DormeBexMethodsActivity;

import app.ads.AdsManager;
import app.databinding.MethodsBinding;

/*
Map activity open listener
 */
public final class MapOpenListener implements View.OnClickListener {

    public final DormeBexMethodsActivity activity;

    public MapOpenListener(DormeBexMethodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        DormeBexMethodsActivity activity = this.activity;

        Animation myAnim = AnimationUtils
                .loadAnimation(activity.getApplicationContext(), android.R.anim.fade_in);
        MethodsBinding binding = activity.binding;

        binding.mapMethodButton.startAnimation(myAnim);
        // Unlike the compass method button, no sensor check comes before this call, so each tap
        // opens the screen.
        activity.openActivity(SatelliteActivity.class, "map");
        AdsManager.getInstance().showInterstitial(activity, activity);
    }
}
