/*
 * Shows a dialog, built on the tracker's context, asking the user to turn on location; its
 * positive button opens the system location settings screen. It builds and shows a dialog, so it
 * must run on the UI thread.
 */
package app.pelrelin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

public final class LocationDialogRunnable
    implements Runnable {
    public final LocationTracker tracker;

    public LocationDialogRunnable(LocationTracker param) {
        this.tracker = param;
    }

    @Override
    public final void run() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.tracker.context)
            .setTitle(R.string.dialog_enable_location_title)
            .setMessage(R.string.dialog_enable_location);
        alertDialog.setPositiveButton(R.string.button_loc_services, new LocationSettingsClickListener(this));
        // A null listener makes the cancel button only close the dialog.
        alertDialog.setNegativeButton(R.string.button_cancel, null);
        alertDialog.show();
    }

    public static final class LocationSettingsClickListener
        implements DialogInterface.OnClickListener {
        public final LocationDialogRunnable parent;

        public LocationSettingsClickListener(LocationDialogRunnable param) {
            this.parent = param;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Uses the context that LocationTracker.register stored, so register must have run
            // before this button can be pressed.
            this.parent.tracker.context
                .startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), null);
        }
    }
}
