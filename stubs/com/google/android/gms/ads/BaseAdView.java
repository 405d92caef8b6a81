// Stand-in for the Mobile Ads SDK (the base of the banner view): a view that shows nothing; every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import q5.mq;
import q5.uo;

public class BaseAdView extends FrameLayout {
    public final mq q = new mq();
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Like the real SDK it answers later, on the main thread; here always "no fill". */
    public void loadAd(AdRequest request) {
        if (q.i == null) {
            q.i = new uo();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }
}
