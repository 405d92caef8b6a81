/*
 * Click handler that switches the satellite screen from map view to compass view by hiding the
 * activity's map layout and showing the side label and compass layout.
 */
package app.listeners;

import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;

public final class CompassButtonClickListener implements View.OnClickListener {
    public final SatelliteActivity activity;

    public CompassButtonClickListener(SatelliteActivity satelliteActivity) {
        this.activity = satelliteActivity;
    }

    @Override
    public final void onClick(View view) {
        SatelliteActivity satelliteActivity = this.activity;
        satelliteActivity.mapLayout.setVisibility(View.GONE);
        SatelliteActivity.sideLabel.setVisibility(View.VISIBLE);
        satelliteActivity.compassLayout.setVisibility(View.VISIBLE);
    }
}
