/*
 * Robolectric tests of DormeBexMethodsActivity. A last or updated location reaches
 * SatelliteActivity's static coordinates, and each option opens its screen. The compass and camera
 * options start nothing and show a toast when the device reports no compass. Both location
 * permissions are granted before each test. open sets the compass feature and builds a new
 * activity, replacing the previous one, and click returns whatever the tap started. reset clears
 * the statics.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ARViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MethodsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private DormeBexMethodsActivity activity;

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    @After
    public void reset() {
        // SatelliteActivity's statics outlive the test, so they go back to 0 for the next one.
        SatelliteActivity.latitude = SatelliteActivity.longitude = 0;
    }

    private void open(boolean compass) {
        // The compass feature is set before the build, and a second open in the same test builds a
        // new activity under the new setting.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, compass);
        activity = Robolectric.buildActivity(DormeBexMethodsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(View view) {
        view.performClick();
        // Returns null when the click started nothing, which the no-compass tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void lastLocationReachesSharedCoordinates() {
        // The last known GPS fix is copied into the statics while the activity starts.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.85, 2.35));
        open(true);
        assertEquals(48.85, SatelliteActivity.latitude, 1e-9);
        assertEquals(2.35, SatelliteActivity.longitude, 1e-9);
    }

    @Test
    public void withoutLastLocationUpdatesReachSharedCoordinates() {
        // Without a last fix, the simulated update reaches the statics only after the main looper
        // is idled.
        open(true);
        shadowOf(lm).simulateLocation(fix(-33.87, 151.21));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-33.87, SatelliteActivity.latitude, 1e-9);
        assertEquals(151.21, SatelliteActivity.longitude, 1e-9);
    }

    @Test
    public void compassMethodNeedsCompass() {
        open(true);
        // With a compass, the method opens SatelliteActivity with the extra type "compass".
        // Without one, nothing starts and a toast explains why.
        Intent intent = click(activity.binding.compassMethodButton);
        assertEquals(SatelliteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("compass", intent.getStringExtra("type"));
        open(false);
        assertNull(click(activity.binding.compassMethodButton));
        assertEquals("Sorry your device doesn't support compass", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapMethodOpensMapMode() {
        open(false);
        // The map method works without a compass and opens SatelliteActivity with type "map".
        Intent intent = click(activity.binding.mapMethodButton);
        assertEquals(SatelliteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("map", intent.getStringExtra("type"));
    }

    @Test
    public void cameraFinderNeedsCompass() {
        open(true);
        // The camera option opens CameraActivity only when a compass is reported. Otherwise it
        // shows the same toast as the compass method.
        assertEquals(CameraActivity.class.getName(), click(activity.binding.compassOption).getComponent().getClassName());
        open(false);
        assertNull(click(activity.binding.compassOption));
        assertEquals("Sorry your device doesn't support compass", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arViewOptionOpensArView() {
        open(true);
        // The AR option opens ARViewActivity.
        assertEquals(ARViewActivity.class.getName(), click(activity.binding.arViewOption).getComponent().getClassName());
    }
}
