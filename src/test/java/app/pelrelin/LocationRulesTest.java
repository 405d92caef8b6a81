/*
 * Robolectric tests that pin two location rules: how far one orientation smoothing step moves, and
 * which fix LocationTracker settles on. The tracker test injects the tracker's location manager,
 * preferences and looper by field before register. It then changes the shadow manager and the
 * preferences between loadLastLocation calls, so each step starts from the state the step before
 * it left behind.
 */
package app.pelrelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {
    /**
     * Sets only the provider name and the coordinates, with no time. The provider string is what
     * the assertions read back to tell which source won.
     */
    private static Location fix(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void smoothAngleMovesTwoPercentAcrossNorth() {
        // 10 toward 20 is 10 degrees away, and 2% of that moves the angle 0.2, giving 10.2.
        assertEquals(10.2f, OrientationSensorListener.smoothAngle(10, 20), 1e-4);
        // The short way from 10 to 350 is 20 degrees back across north, so the step is -0.4,
        // giving 9.6 and not a move toward 350 the long way.
        assertEquals(9.6f, OrientationSensorListener.smoothAngle(10, 350), 1e-4);
        // From 350 to 10 the short way is +20 across north, so the result is 350.4 and stays below
        // 360.
        assertEquals(350.4f, OrientationSensorListener.smoothAngle(350, 10), 1e-4);
        // At exactly 180 degrees apart the expected result is the target itself, not a 2% step of
        // 3.6.
        assertEquals(180f, OrientationSensorListener.smoothAngle(0, 180), 1e-4);
    }

    @Test
    public void trackerFallsBackFromNetworkToGpsToCachedToManual() {
        Context app = RuntimeEnvironment.getApplication();
        // Fine location is granted before register so the tracker's calls to the location manager
        // are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationTracker tracker = new LocationTracker();
        // The tracker's collaborators are set by field before register. Using the real main looper
        // means simulated updates are only delivered when that looper is idled.
        tracker.locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        tracker.prefs = PreferenceManager.getDefaultSharedPreferences(app);
        tracker.looper = Looper.getMainLooper();
        ShadowLocationManager manager = shadowOf(tracker.locationManager);
        // Both providers hold a fix. The first assertion shows the network fix is chosen over the
        // GPS one.
        manager.setLastKnownLocation("network", fix("network", 1, 2));
        manager.setLastKnownLocation("gps", fix("gps", 3, 4));
        tracker.register(app);
        assertEquals("network", tracker.location.getProvider());

        // Once the network fix is cleared, a reload falls back to the GPS fix at 3/4.
        manager.setLastKnownLocation("network", null);
        tracker.loadLastLocation();
        assertEquals("gps", tracker.location.getProvider());

        // This update reaches the tracker only after the main looper is idled. Once GPS is cleared
        // as well, the reload reports provider "cached" with latitude 5, so the last received
        // update was kept.
        manager.simulateLocation(fix("gps", 5, 6));
        shadowOf(Looper.getMainLooper()).idle();
        manager.setLastKnownLocation("gps", null);
        tracker.loadLastLocation();
        assertEquals("cached", tracker.location.getProvider());
        assertEquals(5, tracker.location.getLatitude(), 1e-6);

        // A manual point at 7/8 with the override flag set takes the place of the cached fix on
        // the next reload.
        SharedPreferences.Editor editor = tracker.prefs.edit().putFloat("manualLatitude", 7).putFloat("manualLongitude", 8);
        editor.putBoolean("overrideLocation", true).commit();
        tracker.loadLastLocation();
        assertEquals("manual", tracker.location.getProvider());
        assertEquals(7, tracker.location.getLatitude(), 1e-6);

        // With the override off and a live network fix at 0/0, the reload still keeps the manual
        // point and its longitude 8.
        tracker.prefs.edit().putBoolean("overrideLocation", false).commit();
        manager.setLastKnownLocation("network", fix("network", 0, 0));
        tracker.loadLastLocation();
        assertEquals("manual", tracker.location.getProvider());
        assertEquals(8, tracker.location.getLongitude(), 1e-6);
    }
}
