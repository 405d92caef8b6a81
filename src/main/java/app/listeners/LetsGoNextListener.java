/*
 * Moves from the let's go screen to the main screen once location can be read. A tap fades the
 * let's go button and then checks both location permissions. If either is missing, it asks the
 * activity to request them. Otherwise it refreshes the activity's GPS and network provider flags,
 * then either shows the enable-location dialog or starts a location fetch, opens the main screen
 * and shows an interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.LetsGoActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;

import app.ads.AdsManager;
import app.databinding.LetsGoBinding;

/**
 * Listener for the next button in let's go activity
 */
public final class LetsGoNextListener implements View.OnClickListener {

    public final LetsGoActivity activity;


    public LetsGoNextListener(LetsGoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        LetsGoActivity activity = this.activity;

        Animation myAnim = AnimationUtils.loadAnimation(
                activity.getApplicationContext(), android.R.anim.fade_in);
        LetsGoBinding binding = activity.binding;

        binding.letsGoButton.startAnimation(myAnim);
        // A result of 0 means granted, so fine and coarse location must both be granted to pass. A
        // single denial leads to the permission request branch.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            LocationManager locationManager = activity.locationManager;

            // The two flags are written into the activity on every tap, so they reflect the
            // provider state at the moment of this click.
            activity.isGpsEnabled = locationManager.isProviderEnabled("gps");
            locationManager = activity.locationManager;

            activity.isNetworkEnabled = locationManager.isProviderEnabled("network");
            // Either provider being on is enough. Only when GPS and network are both off is the
            // user sent to the enable dialog and kept on this screen.
            if (!activity.isGpsEnabled && !activity.isNetworkEnabled) {
                activity.showEnableLocationDialog();
            } else {
                // The fetch is only started here and not awaited, so the main screen can open
                // before any coordinates arrive.
                activity.fetchLocation();
                activity.startActivity(new Intent(activity, MainActivity.class));
                AdsManager.getInstance().showInterstitial(activity, activity);
            }
        } else {
            activity.requestLocationPermission();
        }
    }
}
