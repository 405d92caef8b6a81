/*
 * Opens the help screen from the let's go screen after starting a fade-in on that screen's let's
 * go button.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.HelpActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.LetsGoActivity;

import app.databinding.LetsGoBinding;

/**
 * Listener for help button in the let's go activity
 */
public final class HelpButtonListener implements View.OnClickListener {

    public final LetsGoActivity activity;

    public HelpButtonListener(LetsGoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        LetsGoActivity activity = this.activity;

        Animation myAnim = AnimationUtils.loadAnimation(
                activity.getApplicationContext(), android.R.anim.fade_in);
        LetsGoBinding binding = activity.binding;
        // startAnimation returns at once, so the help screen launches while the fade runs. The
        // let's go screen is not finished here and stays on the back stack.
        binding.letsGoButton.startAnimation(myAnim);
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }
}
