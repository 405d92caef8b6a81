// Stand-in for the Mobile Ads SDK (the wrapper that carries an ad listener to a loader).
package q5;

import com.google.android.gms.ads.AdListener;

public final class vm {
    public final AdListener listener;

    public vm(AdListener listener) {
        this.listener = listener;
    }
}
