/*
 * On each click, animates SatelliteActivity's map camera out by one zoom level.
 */
package app.listeners;

import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Zooms the map camera out by one level.
 */
public final class ZoomOutClickListener implements View.OnClickListener {
    public final SatelliteActivity activity;

    public ZoomOutClickListener(SatelliteActivity satelliteActivity) {
        this.activity = satelliteActivity;
    }

    @Override
    public final void onClick(View view) {
        // googleMap is read on each click, so it must already be assigned when the button is
        // pressed.
        this.activity.googleMap.animateCamera(CameraUpdateFactory.zoomOut());
    }
}
