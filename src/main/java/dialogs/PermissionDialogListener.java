package dialogs;

/**
 * The two buttons of a permission dialog.
 */
public interface PermissionDialogListener {
    void onPositive();

    void onNegative();
}
