/*
 * Click handler that closes the app by finishing the main activity together with every activity
 * below it in the current task that shares its affinity.
 */
package app.listeners;

import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

public final class FinishAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FinishAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        mainActivity.finishAffinity();
    }
}
