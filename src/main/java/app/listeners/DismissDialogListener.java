/*
 * Closes the given AppCompat alert dialog when the view it is attached to is clicked.
 */
package app.listeners;

import android.view.View;

/*
Dismiss dialog listener
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        // The dialog is fixed at construction, so one instance closes only that dialog.
        dialog.dismiss();
    }
}
