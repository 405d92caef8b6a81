package app.ads;

import com.google.android.gms.ads.VideoController;

/**
 * Registered only when the ad has a video controller; onVideoEnd() does nothing.
 */
public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    @Override
    public final void onVideoEnd() {
    }
}
