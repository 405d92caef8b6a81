/*
 * Applies the language chosen from a list dialog on the main screen. The row index selects a
 * locale tag, which is passed to the activity's setLocale, and the activity is then recreated so
 * it rebuilds with that setting.
 */
package app.listeners;

import android.content.DialogInterface;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

/**
 * Listener for main activity language change
 */
public final class MainLanguageListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainLanguageListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;

        // The index must follow the dialog's item order: 0 ar, 1 zh, 2 en, 3 fr, 4 pt, 5 es, 6 ur.
        // For example, which = 6 selects ur.
        switch (which) {
            case 0:
                activity.setLocale("ar");
                // recreate comes after setLocale in every case, so the new instance is built after
                // the locale call.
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
        // The dialog closes even for an index outside 0 to 6, in which case nothing else happens.
        dialog.dismiss();
    }
}
