/*
 * Used by loadBanner: a failed banner load is logged under the AdsManager tag with the error's
 * string form.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("AdsManager", "Failed Banner: " + error);
    }
}
