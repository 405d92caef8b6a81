/*
 * Native-ad-loaded callback that keeps the AdsManager and Activity it was built with; loadNativeAd
 * creates one per request.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ActivityNativeListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final AdsManager manager;

    public ActivityNativeListener(AdsManager adsManager, Activity activity) {
        this.manager = adsManager;
        this.activity = activity;
    }
}
