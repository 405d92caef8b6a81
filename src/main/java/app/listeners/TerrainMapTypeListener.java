/*
 * One of the four map type choices from the map type dialog. A tap switches the satellite screen's
 * Google map to terrain relief and then cancels the dialog that offered it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.GoogleMap;

/**
 * Listener for the map type terrain click
 */
public final class TerrainMapTypeListener implements View.OnClickListener {

    public final SatelliteActivity activity;
    public final Dialog dialog;

    public TerrainMapTypeListener(SatelliteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        SatelliteActivity activity = this.activity;
        Dialog dialog = this.dialog;

        // terrain map type
        activity.googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        // cancel() also fires any cancel listener set on the dialog, and it runs after the terrain
        // type has been applied.
        dialog.cancel();
    }
}
