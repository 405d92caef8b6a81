/*
 * Opens the methods screen from the main screen's find satellite button, but only once location is
 * usable. After fading the button, it goes to a permission request if fine or coarse location is
 * missing. If both GPS and network providers are off, it shows the enable-location dialog instead.
 * Otherwise it starts the methods screen and shows an interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.DormeBexMethodsActivity;

import app.ads.AdsManager;
import app.databinding.ActivityMainBinding;

/**
 * Listener for click on open methods activity
 */
public final class MainMethodsListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainMethodsListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;

        Animation myAnim = AnimationUtils
                .loadAnimation(activity.getApplicationContext(), android.R.anim.fade_in);
        ActivityMainBinding binding = activity.binding;

        binding.findSatelliteButton.startAnimation(myAnim);
        // A non-zero result means not granted, so any single missing permission triggers the
        // request.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0
                || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            activity.requestLocationPermission();
        } else {
            LocationManager locationManager = activity.locationManager;

            // The provider flags are stored on the activity at every tap, so the decision uses
            // their current state.
            activity.isGpsEnabled = locationManager.isProviderEnabled("gps");
            locationManager = activity.locationManager;
            activity.isNetworkEnabled = locationManager.isProviderEnabled("network");
            // For example, with GPS off but network on, the methods screen still opens.
            if (!activity.isGpsEnabled && !activity.isNetworkEnabled) {
                activity.showEnableLocationDialog();
            } else {
                activity.startActivity(new Intent(activity, DormeBexMethodsActivity.class));
                // The interstitial is requested after startActivity, with the main activity passed
                // as both arguments.
                AdsManager.getInstance().showInterstitial(activity, activity);
            }
        }
    }
}
