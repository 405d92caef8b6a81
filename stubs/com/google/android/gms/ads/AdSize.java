// Stand-in for the Mobile Ads SDK (an ad size, in dp).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public final int width;
    public final int height;
    /** Marks the size as an anchored adaptive banner. */
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
