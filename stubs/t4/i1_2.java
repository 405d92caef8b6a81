// Stand-in for the Mobile Ads SDK (its logger).
package t4;

import android.util.Log;

public final class i1_2 {
    public static void h(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void k(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void l(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
