package app.ads;

import m4.o;

/**
 * Registered only when the ad has a video controller; a() does nothing.
 */
public final class VideoLifecycleListener extends o.a_2 {

    @Override
    public final void a() {
    }
}
