package app.ads;

import android.util.Log;

import m4.c_2;
import m4.j_2;

/**
 * Logs native load failures with the error's b value; e() does nothing.
 */
public final class AdLoadListener extends c_2 {

    @Override
    public final void c(j_2 error) {
        Log.e("AdsManager", new StringBuilder("Failed Native :").append(error.b).toString());
    }

    @Override
    public final void e() {
    }

}
