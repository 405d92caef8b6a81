/*
 * Click handler that forwards each click to the refresh method of the refresh button in the main
 * activity's view binding.
 */
package app.listeners;

import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

import app.databinding.ActivityMainBinding;

public final class RefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        // The binding is read on every click, so a binding replaced after this listener was built
        // is still the one used.
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        activityMainBinding.refreshButton.refresh();
    }
}
