// Stand-in for the Mobile Ads SDK (a video controller).
package com.google.android.gms.ads;

public final class VideoController {
    /** Lock guarding b. */
    public final Object a = new Object();
    /** The video attached to the media, or null when it has none. */
    public Object b;
    public VideoLifecycleCallbacks lifecycleCallbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.lifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
