/*
 * One of the four map type choices from the map type dialog. A tap returns the satellite screen's
 * Google map to the normal road style and then cancels the dialog that offered it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.GoogleMap;

/**
 * Listener for map type normal click
 */
public final class NormalMapTypeListener implements View.OnClickListener {

    public final SatelliteActivity activity;
    public final Dialog dialog;

    public NormalMapTypeListener(SatelliteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        SatelliteActivity activity = this.activity;
        Dialog dialog = this.dialog;

        // normal map type
        activity.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The map type is set before cancel(), and cancel() also fires any cancel listener on the
        // dialog.
        dialog.cancel();
    }
}
