/*
 * Shared click handler that leaves the screen unchanged; its only work is reading
 * SatelliteActivity's static side label.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        // Reading the static field initializes SatelliteActivity's class if that has not happened
        // yet.
        TextView sideLabel = SatelliteActivity.sideLabel;
    }
}
