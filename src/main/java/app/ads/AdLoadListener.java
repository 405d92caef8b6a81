package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Logs native load failures with the error's message; onAdLoaded() does nothing.
 */
public final class AdLoadListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("AdsManager", new StringBuilder("Failed Native :").append(error.getMessage()).toString());
    }

    @Override
    public final void onAdLoaded() {
    }

}
