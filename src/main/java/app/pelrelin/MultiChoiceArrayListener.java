package app.pelrelin;

import android.content.DialogInterface;

/**
 * Keeps the host's checkedItems in step with the dialog's checkboxes.
 */
public final class MultiChoiceArrayListener
    implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiChoiceDialogHost preference;

    public MultiChoiceArrayListener(MultiChoiceDialogHost param) {
        this.preference = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which must be within the bounds of checkedItems.
        this.preference.checkedItems[which] = isChecked;
    }
}
