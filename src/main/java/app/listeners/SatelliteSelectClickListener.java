/*
 * The click opens the satellite selection screen for a result with request code 1, then asks the
 * ads manager to show an interstitial over the satellite activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads.AdsManager;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SelectSatelliteActivity;

public final class SatelliteSelectClickListener implements View.OnClickListener {
    public final SatelliteActivity activity;

    public SatelliteSelectClickListener(SatelliteActivity satelliteActivity) {
        this.activity = satelliteActivity;
    }

    @Override
    public final void onClick(View view) {
        TextView labelTextView = SatelliteActivity.sideLabel;
        Intent intent = new Intent(activity, SelectSatelliteActivity.class);
        // The selection comes back to this activity's onActivityResult with request code 1.
        activity.startActivityForResult(intent, 1);
        AdsManager.getInstance().showInterstitial(activity, activity);

    }
}
