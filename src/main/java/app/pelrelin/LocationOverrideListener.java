/*
 * Keeps the tracker's location in step with the manual-location preferences: when the override
 * flag or either manual coordinate changes, it copies the stored manual latitude and longitude
 * into that location and sets its provider to manual.
 */
package app.pelrelin;

import android.content.SharedPreferences;

import java.util.Objects;

public final class LocationOverrideListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final LocationTracker tracker;

    public LocationOverrideListener(LocationTracker param) {
        this.tracker = param;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        LocationTracker locationTracker = this.tracker;
        Objects.requireNonNull(locationTracker);
        // Applies only if the override is on or the current fix is exactly 0,0; a manualLatitude
        // change while a real fix is held and the override is off does nothing.
        if ((str.equals("overrideLocation")
                || str.equals("manualLatitude") || str.equals("manualLongitude"))
                && (sharedPreferences.getBoolean("overrideLocation",false)
                || (locationTracker.location.getLatitude() == 0.0D
                && locationTracker.location.getLongitude() == 0.0D))) {
            // Reads the tracker's own prefs, and needs tracker.location to be non-null.
            locationTracker.location.setLatitude(
            locationTracker.prefs.getFloat("manualLatitude", 0.0F));
            locationTracker.location.setLongitude(
            locationTracker.prefs.getFloat("manualLongitude", 0.0F));
            locationTracker.location.setProvider("manual");
        }
    }
}
