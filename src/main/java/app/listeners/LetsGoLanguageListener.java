/*
 * Applies the language picked from a list dialog on the let's go screen. The chosen row index maps
 * to a locale tag, the activity stores it through setLocale, and the activity then recreates
 * itself so its views are rebuilt.
 */
package app.listeners;

import android.content.DialogInterface;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.LetsGoActivity;

/**
 * Listener for the let's go activity language change
 */
public final class LetsGoLanguageListener implements DialogInterface.OnClickListener {

    public final LetsGoActivity activity;

    public LetsGoLanguageListener(LetsGoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LetsGoActivity activity = this.activity;

        // The row order must match the dialog's item list: 0 ar, 1 zh, 2 en, 3 fr, 4 pt, 5 es, 6
        // ur. For example, tapping the fourth row gives which = 3 and the tag fr.
        switch (which) {
            case 0:
                activity.setLocale("ar");
                // In each case recreate runs after setLocale, so the rebuilt activity starts only
                // after the locale call has finished.
                activity.recreate();
                break;
            case 1:
                activity.setLocale("zh");
                activity.recreate();
                break;
            case 2:
                activity.setLocale("en");
                activity.recreate();
                break;
            case 3:
                activity.setLocale("fr");
                activity.recreate();
                break;
            case 4:
                activity.setLocale("pt");
                activity.recreate();
                break;
            case 5:
                activity.setLocale("es");
                activity.recreate();
                break;
            case 6:
                activity.setLocale("ur");
                activity.recreate();
                break;
        }
        // Any index outside 0 to 6 changes nothing, yet the dialog is still dismissed.
        dialog.dismiss();
    }
}
