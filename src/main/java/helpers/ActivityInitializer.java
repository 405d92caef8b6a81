package helpers;

import android.app.Activity;

/**
 * Made by SatelliteActivity before it sets up its views; nothing the screen does depends on it.
 */
public final class ActivityInitializer {
    public ActivityInitializer(Activity activity) {
    }
}
