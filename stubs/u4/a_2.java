// Stand-in for the Mobile Ads SDK (an interstitial ad): loads answer "no fill"; one held by a test reports itself shown.
package u4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j2.g_2;
import m4.e_2;
import m4.j_2;

public final class a_2 {
    public g_2 callback;

    /** Loads an interstitial: answers later, on the main thread, always "no fill". */
    public static void a(Context context, String adUnitId, e_2 request, g_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.c(new j_2("No fill.")));
    }

    /** Shows the ad (nothing is drawn); the callback hears of it later, on the main thread. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.b();
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void b(g_2 callback) {
        this.callback = callback;
    }
}
