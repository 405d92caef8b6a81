/*
 * Robolectric tests for the satellite pointing screen, which shows the user's position, the chosen
 * satellite's look angles, a compass alignment hint and a map with a route line. Each test grants
 * location permissions first, then opens the screen through open(), which sets whether a compass
 * exists, passes the screen mode in the "type" extra and drains the main looper. The latitude,
 * longitude and azimuth live in static fields of the activity, so tests may set them before or
 * after opening, and reset() zeroes them after every test so no value leaks into the next one.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SatelliteActivityTest {
    /**
     * Shared by every test; permissions and system features set on it apply to the activity built
     * afterwards.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SatelliteActivity activity;
    private ActivityController<SatelliteActivity> controller;

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    @After
    public void reset() {
        // These fields are static and outlive the activity, so a leftover value would change
        // another test's expected text or route.
        SatelliteActivity.latitude = SatelliteActivity.longitude = SatelliteActivity.azimuth = 0;
    }

    private GoogleMap open(String type, boolean compass) {
        // Must be set before the activity is built, since the screen reads the compass feature
        // while it starts up.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, compass);
        controller = Robolectric.buildActivity(SatelliteActivity.class, new Intent().putExtra("type", type)).setup();
        activity = controller.get();
        // Draining the looper runs callbacks the activity posted during setup, such as the map
        // becoming ready, so googleMap is filled before it is returned.
        idle();
        return activity.googleMap;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPoint(double lat, double lon, LatLng point) {
        assertEquals(lat, point.latitude, 1e-9);
        assertEquals(lon, point.longitude, 1e-9);
    }

    /**
     * Sets a GPS last-known fix of 40.5, -3.5 on the location service's shadow, for the activity
     * to read as its starting position; the fix is given a time of 1.
     */
    private void lastFix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.5);
        location.setLongitude(-3.5);
        location.setTime(1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void showsLastLocationAndHidesProgress() {
        lastFix();
        open("compass", true);
        assertEquals("Latitude: 40.5", activity.latitudeText.getText().toString());
        assertEquals("Longitude: -3.5", activity.longitudeText.getText().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void locationGrantedLaterIsFetchedAndCentred() {
        // Starts without permission, so the activity has to ask for it; the last fix is already in
        // place and only becomes readable once permission is granted.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        lastFix();
        GoogleMap map = open("map", true);
        // The activity requests location permission with request code 12; the callback below must
        // use the same code to be handled.
        assertEquals(12, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // The grant results of 0 equal PackageManager.PERMISSION_GRANTED for both permissions.
        activity.onRequestPermissionsResult(12, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        idle();
        assertEquals("Latitude: 40.5", activity.latitudeText.getText().toString());
        assertPoint(40.5, -3.5, map.camera.target);
    }

    @Test
    public void selectedSatelliteIsShownAndRoutedInMapMode() {
        // The user's position must be set before opening, because the route drawn after the result
        // starts from it.
        SatelliteActivity.latitude = 10;
        SatelliteActivity.longitude = 20;
        GoogleMap map = open("map", true);
        activity.satelliteNameText.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectSatelliteActivity.class.getName(), request.getComponent().getClassName());
        // Simulates SelectSatelliteActivity returning RESULT_OK with the chosen satellite and its
        // look angles.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SatelliteName", "Thor")
                .putExtra("CurrentAzimuth", 200.5).putExtra("ElevationAngle", 30.5).putExtra("SkewAngle", -4.5)
                .putExtra("Latitude", 0.0).putExtra("Longitude", -0.8));
        assertEquals("Thor", activity.satelliteNameText.getText().toString());
        assertEquals("Azimuth:200.5", activity.azimuthText.getText().toString());
        assertEquals("Elevation:30.5", activity.elevationText.getText().toString());
        assertEquals("LNB Skew:-4.5", ((android.widget.TextView) activity.findViewById(R.id.skew_angle)).getText().toString());
        // Exactly one polyline is expected, running from the user's position (10, 20) to the
        // satellite's sub-point (0, -0.8).
        assertEquals(1, map.polylines.size());
        List<LatLng> points = map.polylines.get(0).options.points;
        assertPoint(10, 20, points.get(0));
        assertPoint(0, -0.8, points.get(1));
    }

    @Test
    public void headingUpdatesGiveAlignmentMessage() {
        open("compass", true);
        SatelliteActivity.azimuth = 100;
        // With the target azimuth at 100, the paired messages expect "Perfect" at 0.7° off, "Near
        // to Perfect" from 1° up to 10° off, and a turn instruction at 11° off: 111 asks for a
        // turn to the left, 89 for a turn to the right.
        float[] headings = {100.7f, 101, 110, 111, 99, 90, 89};
        String[] messages = {"Perfect", "Near to Perfect", "Near to Perfect", "Rotate 11\u00b0 to the Left",
                "Near to Perfect", "Near to Perfect", "Rotate 11\u00b0 to the Right"};
        for (int i = 0; i < headings.length; i++) {
            activity.mSensorManager.listener.onAngleChanged(headings[i]);
            // Drained after each heading, since the label update is posted to the main looper.
            idle();
            assertEquals(messages[i], SatelliteActivity.sideLabel.getText().toString());
        }
        SatelliteActivity.azimuth = 5;  // target east of north, heading west of it: the short way
        activity.mSensorManager.listener.onAngleChanged(350);
        idle();
        // 350 to 5 crosses north, so the expected gap is 15°, not the 345° of the plain
        // difference.
        assertEquals("Rotate 15\u00b0 to the Right", SatelliteActivity.sideLabel.getText().toString());
    }

    @Test
    public void helicopterAnimationStopsWithTheScreen() {
        open("compass", true);
        // Runs the full teardown, so anything still scheduled for the helicopter hand must be
        // cancelled by then.
        controller.pause().stop().destroy();
        activity.helicopterHand.setImageDrawable(null);
        // Three seconds of looper time give a running animation the chance to put an image back;
        // the null that remains shows it did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(activity.helicopterHand.getDrawable());
    }

    @Test
    public void mapTypeDialogSetsMapType() {
        GoogleMap map = open("map", true);
        int[] buttons = {R.id.hybrid, R.id.satellite, R.id.terrain, R.id.normal};
        // These are GoogleMap's MAP_TYPE constants: hybrid 4, satellite 2, terrain 3, normal 1.
        int[] types = {4, 2, 3, 1};
        for (int i = 0; i < buttons.length; i++) {
            // The dialog is reopened on every pass, since each button click is expected to apply
            // its type and close it.
            activity.map_type.performClick();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            assertEquals(types[i], map.mapType);
        }
    }

    @Test
    public void mapButtonMarksLocationAndDrawsRoute() {
        GoogleMap map = open("compass", true);
        SatelliteActivity.latitude = 12;
        SatelliteActivity.longitude = 34;
        // The route's end is expected at latitude 0 on this longitude, the point under the
        // satellite.
        activity.targetLongitude = 19.2;
        activity.mapBtn.performClick();
        assertEquals(View.VISIBLE, activity.mapLayout.getVisibility());
        assertEquals(View.GONE, activity.compassLayout.getVisibility());
        assertEquals(1, map.markers.size());
        // The camera is expected to centre on the user's position and a single marker to be placed
        // there.
        assertPoint(12, 34, map.camera.target);
        assertPoint(0, 19.2, map.polylines.get(0).options.points.get(1));
    }

    @Test
    public void compassButtonShowsCompass() {
        open("compass", true);
        // The map is shown first, so the compass button has something to switch back from.
        activity.mapBtn.performClick();
        activity.compassBtn.performClick();
        assertEquals(View.GONE, activity.mapLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.compassLayout.getVisibility());
        // The compass alignment label is expected to come back into view together with the compass
        // layout.
        assertEquals(View.VISIBLE, SatelliteActivity.sideLabel.getVisibility());
    }

    @Test
    public void zoomButtonsChangeCameraZoom() {
        GoogleMap map = open("map", true);
        float zoom = map.camera.zoom;
        activity.zoomIn.performClick();
        // Each button changes the zoom by exactly one level; zooming in and then out returns to
        // the starting value.
        assertEquals(zoom + 1, map.camera.zoom, 0);
        activity.zoomOut.performClick();
        assertEquals(zoom, map.camera.zoom, 0);
    }

    @Test
    public void mapCaptureFillsCircleImage() throws Exception {
        open("compass", true);
        // The capture ends asynchronously, so the test polls up to 250 times 20 ms, about 5 s,
        // draining the looper after each sleep until a bitmap appears.
        for (int i = 0; i < 250 && !(activity.circlePlainImg.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(activity.circlePlainImg.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void withoutCompassAlertShows() {
        // With no compass feature reported, the screen is expected to warn the user and fall back
        // to the map.
        open("compass", false);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("Sorry, Your device doesn't support compass sensor"));
        assertEquals(View.VISIBLE, activity.mapLayout.getVisibility());
        // The container is expected to hold a single child after the fallback.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
    }
}
