package app.ads;

import android.app.Activity;

import y4.b_2;

/**
 * Passed to loadNativeAd's loader; holds only the manager and the activity.
 */
public final class ActivityNativeListener implements b_2.c_2 {
    public final Activity activity;
    public final AdsManager manager;

    public ActivityNativeListener(AdsManager adsManager, Activity activity) {
        this.manager = adsManager;
        this.activity = activity;
    }
}
