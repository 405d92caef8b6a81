// Stand-in for the Mobile Ads SDK (an ad listener): the stand-in only ever reports a "no fill" failure.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
