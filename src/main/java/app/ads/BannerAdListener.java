package app.ads;

import android.util.Log;

import m4.c_2;
import m4.j_2;

/**
 * Only load failures are handled; they are logged with the error.
 */
public final class BannerAdListener extends c_2 {

    @Override
    public final void c(j_2 error) {
        Log.e("AdsManager", "Failed Banner: " + error);
    }
}
