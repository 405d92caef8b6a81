/*
 * Click handler for the main screen's back button: it plays the platform fade-in animation on that
 * button, then resets the main activity through resetState.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

import app.databinding.ActivityMainBinding;

public final class FadeAndBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FadeAndBackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), android.R.anim.fade_in);
        // The binding is read at click time, so it must be set on the activity before the first
        // click or this throws NullPointerException.
        ActivityMainBinding binding = mainActivity.binding;
        binding.backButton.startAnimation(animation);
        mainActivity.resetState();
    }
}
