/*
 * Dialog callback whose positive and negative handlers both do nothing, for dialogs whose buttons
 * need no follow-up action.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import callbacks.DialogCallback;

public final class CompassAlertListener implements DialogCallback {
    @Override
    public final void onNegativeClick() {
    }

    @Override
    public final void onPositiveClick() {
    }
}
