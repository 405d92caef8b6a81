/*
 * Tests the augmented-reality alignment screen, whose overlay draws the arc of visible satellites
 * over the camera image. Location and orientation come from the shared singletons
 * LocationTracker.INSTANCE and OrientationSensorListener.INSTANCE. Tests can write to those
 * singletons directly and then call draw(), which renders the overlay into a bitmap and records
 * the text and edge arrows it draws. open() must run first in each test, because it grants
 * permissions, sets a last-known fix and gives the surface a 480×800 size.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.pelrelin.LocationTracker;
import app.pelrelin.OrientationSensorListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ARViewActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Filled by draw() with every string the overlay draws, and cleared at the start of each draw.
     */
    private final List<String> texts = new ArrayList<>();
    private ArAlignmentView view;
    private ActivityController<ARViewActivity> controller;

    private ARViewActivity open(double lat, double lon) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // This fix is expected to become LocationTracker.INSTANCE.location once the activity
        // starts.
        shadowOf(lm).setLastKnownLocation("gps", fix);
        controller = Robolectric.buildActivity(ARViewActivity.class).setup();
        ARViewActivity activity = controller.get();
        view = (ArAlignmentView) ((FrameLayout) activity.findViewById(R.id.arFrame)).getChildAt(0);
        // The surface callbacks are called by hand so the view's surface exists and has the size
        // the drawing code uses.
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), 0, 480, 800);
        return activity;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingSetsUpTrackerAndSensorsAndAsksForLocationWhenOff() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sm).addSensor(accel);
        shadowOf(sm).addSensor(magnet);
        open(52.5, 13.4);
        LocationTracker tracker = LocationTracker.INSTANCE;
        // The tracker is expected to start from the last-known GPS fix and to keep listening for
        // GPS updates.
        assertEquals(52.5, tracker.location.getLatitude(), 1e-9);
        assertTrue(shadowOf(lm).getLocationUpdateListeners("gps").contains(tracker));
        OrientationSensorListener listener = OrientationSensorListener.INSTANCE;
        assertTrue(shadowOf(sm).hasListener(listener, accel) && shadowOf(sm).hasListener(listener, magnet));
        // Camera pointed 30 degrees up at magnetic north: true azimuth is the east declination.
        float[][] values = {{0, 8.496f, -4.905f}, {0, -44.64f, 2.68f}};
        Sensor[] sensors = {accel, magnet};
        // 800 alternating events give each sensor 400 identical readings, so the checked values
        // reflect a long steady input.
        for (int i = 0; i < 800; i++) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors[i % 2]).setValues(values[i % 2]).setAccuracy(3).build());
        }
        // The expected azimuth is the declination at the test position and current time, within
        // half a degree.
        assertEquals(new GeomagneticField(52.5f, 13.4f, 0, System.currentTimeMillis()).getDeclination(), listener.azimuth, 0.5);
        assertEquals(30, listener.pitch, 0.5);
        assertEquals(app.getString(R.string.label_accuracy_high), listener.accuracyLabel);
        idle();
        // With location turned on, no dialog asking the user to enable it is expected.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(lm).setLocationEnabled(false);
        // Reopened with location switched off, so the screen is expected to show the settings
        // prompt.
        ARViewActivity activity = open(52.5, 13.4);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        controller.pause().stop().destroy();
        // After destroy, the view's redraw loop must no longer be posted to the main handler.
        assertFalse(view.mainHandler.hasCallbacks(view.redrawLoop));
    }

    /** Draws the overlay; returns the edge arrow shown ("left" or "right"), or null. */
    private String draw(float azimuth, float pitch) {
        // Writes to the shared listener, so the overlay draws as if the device pointed this way.
        OrientationSensorListener.INSTANCE.azimuth = azimuth;
        OrientationSensorListener.INSTANCE.pitch = pitch;
        texts.clear();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        String[] arrow = {null};
        view.drawOverlay(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }

            @Override
            public void drawBitmap(Bitmap b, Matrix matrix, Paint paint) {
                arrow[0] = matrix.isIdentity() ? "left" : "right";
            }
        });
        // Every overlay draw is expected to leave a red pixel 8 px left of the centre of the
        // 480×800 bitmap.
        assertEquals(Color.RED, bitmap.getPixel(240 - 8, 400));
        return arrow[0];
    }

    @Test
    public void overlayShowsWarningsOrTheArcOfVisibleSatellites() {
        open(0, 0);
        // At 0, 0 the tracker is expected to report no usable fix, so the overlay shows the GPS
        // warning instead of the arc.
        draw(170, 20);
        assertTrue(texts.contains(app.getString(R.string.warning_location, "GPS")));

        // The tracker holds this Location object, so setting its fields changes what later draws
        // see without any new event.
        Location location = LocationTracker.INSTANCE.location;
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        // Looking towards azimuth 173, raised 30°, from this position, the arc is on screen: no
        // arrow, and four strings, two of them satellite labels.
        assertNull(draw(173, 30));
        assertTrue(texts.contains("Hot Bird 13.0°E") && texts.contains("Astra 1 19.2°E"));
        assertEquals(4, texts.size());
        // At azimuth 300 the arc is off screen, so an edge arrow is expected to point left towards
        // it.
        assertEquals("left", draw(300, 30));
        // A negative pitch is expected to trigger the elevation warning.
        draw(173, -5);
        assertTrue(texts.contains(app.getString(R.string.warning_elevation)));
        // A set camera error must show the camera error text; it is cleared afterwards so later
        // draws are not affected.
        view.cameraError = new RuntimeException();
        draw(173, 30);
        assertTrue(texts.contains(app.getString(R.string.error_initialising_camera)));
        view.cameraError = null;

        // Sydney: the arc starts at 75E, north-west. Turned 175 degrees anticlockwise of it, the
        // arrow points right, the short way.
        location.setLatitude(-33.9);
        location.setLongitude(151.2);
        // The target is the look angle to 75E, the start of the arc from Sydney as the comment
        // above states.
        float target = (float) GeoCalculator.calculateLookAngle(-33.9, 151.2, 75).azimuth;
        assertEquals("right", draw(target - 175, 30));

        // At 85° latitude no satellite is expected above the horizon, so the overlay shows the
        // no-satellites warning.
        location.setLatitude(85);
        draw(180, 10);
        assertTrue(texts.contains(app.getString(R.string.warning_no_satellites)));
    }

    @Test
    public void captureAsksForPermissionThenSavesThePicture() throws Exception {
        ARViewActivity activity = open(52.5, 13.4);
        activity.findViewById(R.id.captureButton).performClick();
        // Without storage permission, the first tap only asks for it, with request code 10.
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.captureButton).performClick();
        // Saving runs asynchronously, so the test polls up to 200 times 10 ms, about 2 s, for a
        // toast.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // The camera shadow hands over an empty JPEG: the error reaches the user.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.error_saving_picture, "")));

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Hands the callback a real 80×60 JPEG directly, bypassing the camera.
        view.pictureCallback.onPictureTaken(jpeg.toByteArray(), view.camera);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = activity.getContentResolver().query(images, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        // The stored name is expected to be "SatFinder_", then four digits and five dash-separated
        // pairs of digits, then ".jpg".
        assertTrue(cursor.getString(cursor.getColumnIndex("_display_name")).matches("SatFinder_\\d{4}(-\\d\\d){5}\\.jpg"));
        assertEquals("Pictures", cursor.getString(cursor.getColumnIndex("relative_path")));
        Uri saved = ContentUris.withAppendedId(images, cursor.getLong(cursor.getColumnIndex("_id")));
        // The saved picture is expected to be 480 wide, the surface width set in open(), not the
        // 80 of the JPEG passed in.
        assertEquals(480, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(saved)).getWidth());
        assertEquals(app.getString(R.string.message_picture_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsChooseSatellitesAndManualLocation() {
        ARViewActivity activity = open(52.5, 13.4);
        activity.findViewById(R.id.prefsButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Starts the settings screen from the intent the prefs button fired, as the system would.
        Prefrences prefrences = Robolectric.buildActivity(Prefrences.class, intent).setup().get();
        idle();
        ListView list = prefrences.getListView();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // Pre-selected so the dialog's second item, noted as DirecTV, can be switched off.
        Satellite.getSatellites().get(-101f).selected = true;
        list.performItemClick(null, 0, 0);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, 0, 0); // Anik F1R on
        dialog.getListView().performItemClick(null, 1, 1); // DirecTV off
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Selections are stored as comma-separated longitudes; 13.0 and 19.2 are expected to be
        // selected already, next to the added -107.3.
        assertEquals("-107.3,13.0,19.2", prefs.getString("satList", null));
        assertTrue(Satellite.getSatellites().get(-107.3f).selected);
        assertFalse(Satellite.getSatellites().get(-101f).selected);
        // Changing the selection is expected to mark the overlay for redrawing.
        assertTrue(view.overlayDirty);
        // Cleared by hand, so only restoring from preferences during the next open can set it
        // again.
        Satellite.getSatellites().get(-107.3f).selected = false;
        open(52.5, 13.4); // as after a restart
        assertTrue(Satellite.getSatellites().get(-107.3f).selected);
        // Cleared again because the satellite table is shared and would carry the selection into
        // other tests.
        Satellite.getSatellites().get(-107.3f).selected = false;

        list.performItemClick(null, 1, 1);
        idle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.latitude)).setText("-33.9");
        ((EditText) dialog.findViewById(R.id.longitude)).setText("18.4");
        ((CheckBox) dialog.findViewById(R.id.override)).setChecked(true);
        // Confirming with override checked is expected to save the manual position and replace the
        // tracker's location.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs.getBoolean("overrideLocation", false));
        assertEquals(18.4f, prefs.getFloat("manualLongitude", 0), 1e-6);
        Location location = LocationTracker.INSTANCE.location;
        // A manual position is expected to carry the provider name "manual".
        assertEquals("manual", location.getProvider());
        assertEquals(-33.9, location.getLatitude(), 1e-5);
    }
}
