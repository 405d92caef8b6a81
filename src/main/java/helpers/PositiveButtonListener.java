/*
 * Adapts a dialog's positive button to DialogCallback: whatever dialog or button index arrives,
 * each click calls onPositiveClick once.
 */
package helpers;

import android.content.DialogInterface;

import callbacks.DialogCallback;

/**
 * Positive dialog button: hands the click to the callback.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public PositiveButtonListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onPositiveClick();
    }
}
