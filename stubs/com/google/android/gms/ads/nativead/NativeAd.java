// Stand-in for the Mobile Ads SDK (a native ad).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public abstract Double getStarRating();

    public interface OnNativeAdLoadedListener {
    }
}
