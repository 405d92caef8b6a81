/*
 * One of four map type choices wired up by the map type dialog listener. A tap switches the
 * satellite screen's Google map to hybrid imagery, then cancels the dialog that offered the
 * choice.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.GoogleMap;

/**
 * Listener for map type hybrid click
 */
public final class HybridMapTypeListener implements View.OnClickListener {

    public final SatelliteActivity activity;
    public final Dialog dialog;

    public HybridMapTypeListener(SatelliteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        SatelliteActivity activity = this.activity;
        Dialog dialog = this.dialog;

        // hybrid map type
        activity.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // cancel() also fires any cancel listener set on the dialog. The map type is already
        // applied before the dialog closes.
        dialog.cancel();
    }
}
