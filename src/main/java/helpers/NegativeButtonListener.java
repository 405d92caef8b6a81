/*
 * Adapts a dialog's negative button to DialogCallback: whatever dialog or button index arrives,
 * each click calls onNegativeClick once.
 */
package helpers;

import android.content.DialogInterface;

import callbacks.DialogCallback;

/**
 * Negative dialog button: hands the click to the callback.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public NegativeButtonListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onNegativeClick();
    }
}
