/*
 * Shows a dialog with no title that can be cancelled, offering four map type buttons for the
 * satellite screen. Each button gets its own listener holding the activity and this same dialog,
 * so a choice both changes the map type and closes the dialog. A fresh dialog is built on every
 * tap.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;

/**
 * Listener for the map type button to open map type selection dialog
 */
public final class MapTypeDialogListener implements View.OnClickListener {

    public final SatelliteActivity activity;

    public MapTypeDialogListener(SatelliteActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        SatelliteActivity activity = this.activity;

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.maps_type_layout);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // All four ids must exist in maps_type_layout. A missing id gives null here and a
        // NullPointerException at setOnClickListener.
        final Button satelliteMapBtn = (Button) dialog.findViewById(R.id.satellite);
        final Button hybridMapBtn = (Button) dialog.findViewById(R.id.hybrid);
        final Button normalMapBtn = (Button) dialog.findViewById(R.id.normal);
        final Button terrainMapBtn = (Button) dialog.findViewById(R.id.terrain);

        // Passing the dialog lets the chosen listener cancel it after setting the type.
        satelliteMapBtn.setOnClickListener(new SatelliteMapTypeListener(activity, dialog));
        hybridMapBtn.setOnClickListener(new HybridMapTypeListener(activity, dialog));
        normalMapBtn.setOnClickListener(new NormalMapTypeListener(activity, dialog));
        terrainMapBtn.setOnClickListener(new TerrainMapTypeListener(activity, dialog));

        // Because the dialog can be cancelled, back or an outside tap also closes it and leaves
        // the map type unchanged.
        dialog.show();
    }
}
