// Stand-in for the Mobile Ads SDK (a native loader): every load answers "no fill".
package q5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public final class vq {
    private final wq loader;

    public vq(wq loader) {
        this.loader = loader;
    }

    /** Loads an ad: answers later, on the main thread, always "no fill". */
    public void I0(kq request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.listener != null) {
                loader.listener.listener.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }
}
