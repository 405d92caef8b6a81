// Stand-in for the Mobile Ads SDK (the callback of an ad shown full screen).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }
}
