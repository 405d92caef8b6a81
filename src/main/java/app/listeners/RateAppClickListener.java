/*
 * Click handler that opens the app's store listing by sending a VIEW intent for a fixed web URI
 * and letting the system choose the app that handles it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.Dormebex.Satellitepointer.DishAligner.LNBsetting");
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
