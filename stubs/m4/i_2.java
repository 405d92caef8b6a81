// Stand-in for the Mobile Ads SDK (the base of the banner view): a view that shows nothing; every load answers "no fill".
package m4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import q5.mq;
import q5.uo;

public class i_2 extends FrameLayout {
    public final mq q = new mq();
    public String adUnitId;
    public f_2 adSize;
    public c_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: like the real SDK it answers later, on the main thread; here always "no fill". */
    public void a(e_2 request) {
        if (q.i == null) {
            q.i = new uo();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.c(new j_2("No fill."));
            }
        });
    }
}
