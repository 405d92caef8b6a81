/*
 * One of the four map type choices from the map type dialog. A tap switches the satellite screen's
 * Google map to satellite imagery and then cancels the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.GoogleMap;

/**
 * Listener for map type satellite click
 */
public final class SatelliteMapTypeListener implements View.OnClickListener {

    public final SatelliteActivity activity;
    public final Dialog dialog;

    public SatelliteMapTypeListener(SatelliteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        SatelliteActivity activity = this.activity;
        Dialog dialog = this.dialog;

        // satellite map type
        activity.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // cancel() runs only after the type change, so the map already shows the new imagery when
        // the dialog goes away.
        dialog.cancel();
    }
}
