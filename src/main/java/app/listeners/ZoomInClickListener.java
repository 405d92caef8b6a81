/*
 * On each click, animates SatelliteActivity's map camera in by one zoom level.
 */
package app.listeners;

import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Zooms the map camera in by one level.
 */
public final class ZoomInClickListener implements View.OnClickListener {
    public final SatelliteActivity activity;

    public ZoomInClickListener(SatelliteActivity satelliteActivity) {
        this.activity = satelliteActivity;
    }

    @Override
    public final void onClick(View view) {
        // googleMap is read on each click, so it must already be assigned when the button is
        // pressed.
        this.activity.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
    }
}
