// Stand-in for the Mobile Ads SDK (the wrapper that carries a native ad listener to a loader).
package q5;

import com.google.android.gms.ads.nativead.NativeAd;

public final class w30 {
    public w30(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
