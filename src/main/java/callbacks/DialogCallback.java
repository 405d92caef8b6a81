package callbacks;

/**
 * Receives the clicks of a two-button dialog.
 */
public interface DialogCallback {
    void onPositiveClick();

    void onNegativeClick();
}
