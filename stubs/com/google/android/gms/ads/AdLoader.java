// Stand-in for the Mobile Ads SDK (a native ad loader): a holds the request converter, b the context, c the loader.
package com.google.android.gms.ads;

import android.content.Context;

import q5.kq;
import q5.vq;

public final class AdLoader {
    public final Requests a = new Requests();
    public final Context b;
    public final vq c;

    public AdLoader(Context context, vq loader) {
        this.b = context;
        this.c = loader;
    }

    /** Turns a request into what the loader takes; the stand-in passes it through. */
    public static final class Requests {
        public kq a(Context context, kq request) {
            return request;
        }
    }
}
