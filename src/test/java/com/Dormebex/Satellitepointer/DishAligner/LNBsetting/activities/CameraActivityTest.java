/*
 * Robolectric tests of CameraActivity: camera permission requests and refusal dialogs, location
 * copied into SatelliteActivity's static coordinates, the CameraX preview, and the alignment
 * readout fed by orientation events. setUp registers a fake orientation sensor so the activity has
 * something to listen to. start grants the permissions and builds the activity through resume;
 * select feeds a chosen target back; sense pushes one sensor event. In the readout tests the shown
 * elevation equals minus the pitch minus 90, so pitch -124 reads 34. tearDown clears the shared
 * native ad, and shuts the camera provider down only after the preview test.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.ads.AdsManager;
import databinding.ActivityCameraBinding;
import q5.v30;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * For an orientation sensor the three values are azimuth, pitch and roll. sense always passes
     * roll 12, which the readout shows as LNB skew.
     */
    private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    /**
     * Only the preview test sets this, so tearDown shuts the camera provider down only when
     * CameraX was actually started.
     */
    private boolean cameraUsed;

    @Before
    public void setUp() {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(orientation);
    }

    @After
    public void tearDown() throws Exception {
        // The AdsManager singleton's native ad would outlive the test and fill the native frame in
        // later tests.
        AdsManager.getInstance().nativeAd = null;
        if (cameraUsed) {
            // Waiting on shutdownAsync makes sure the camera is released before the next test
            // begins.
            ProcessCameraProvider.getInstance(app).get().shutdownAsync().get();
        }
    }

    private CameraActivity start(String... granted) {
        // Permissions are granted before the build so the checks during creation see them. Idling
        // afterwards drains work posted during startup, such as location callbacks.
        shadowOf(app).grantPermissions(granted);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void sense(float azimuth, float pitch) {
        // The event goes to every registered listener. When a test starts several activities, all
        // of them that still listen receive it.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{azimuth, pitch, 12}).build());
    }

    /** Opens satellite selection and returns the target (232 / 36 unless told) as its result. */
    private void select(CameraActivity activity) {
        // The target is azimuth 232.2 and elevation 35.8, which the doc comment rounds.
        select(activity, 232.2, 35.8);
    }

    private void select(CameraActivity activity, double azimuth, double elevation) {
        // The click must start SelectSatelliteActivity for a result. The reply is then delivered
        // as RESULT_OK with both values as double extras.
        activity.binding.selectsatellite.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectSatelliteActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("CurrentAzimuth", azimuth).putExtra("ElevationAngle", elevation));
    }

    @Test
    public void grantedCameraBindsPreview() throws Exception {
        // Describes one back-facing camera: LIMITED hardware level, sensor orientation 90 and a
        // single 320x240 output size. CameraX needs these before it can open the camera.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(back);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x22, new Size(320, 240)).build());
        // Registered as camera id "0" so CameraX finds it.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        cameraUsed = true;
        CameraActivity activity = start(CAMERA);
        CameraState.Type state = null;
        // Polls at most 250 times, 20 ms apart, so for about 5 seconds. The camera opens on
        // CameraX's own threads, and its state reaches the LiveData only through the idled main
        // looper. The state stays null while the LiveData holds no value yet.
        for (int i = 0; i < 250 && state != CameraState.Type.OPEN; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            CameraState value = ProcessCameraProvider.getInstance(app).get()
                    .getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA).getCameraState().getValue();
            state = value == null ? null : value.getType();
        }
        assertEquals(CameraState.Type.OPEN, state);
        assertNotNull(activity.binding.topImage.getDrawable());
    }

    @Test
    public void missingCameraPermissionIsRequestedWithCode12() {
        // With only location granted, the camera is asked for with request code 12.
        CameraActivity activity = start(ACCESS_FINE_LOCATION);
        assertEquals(12, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void deniedCameraShowsAskAgainOrSettingsDialog() {
        CameraActivity activity = start();
        // With nothing granted, the most recent request carries code 100.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The location answer and an interrupted camera request are no camera refusal.
        activity.onRequestPermissionsResult(100, new String[]{ACCESS_FINE_LOCATION}, new int[]{-1});
        activity.onRequestPermissionsResult(12, new String[0], new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // When the rationale should be shown, a refusal opens "Permission Necessary" with Cancel,
        // and the positive button asks again with code 12 once the looper is idled.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        activity.onRequestPermissionsResult(12, new String[]{CAMERA}, new int[]{-1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Necessary", shadowOf(dialog).getTitle().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, shadowOf(activity).getLastRequestedPermission().requestCode);

        // When the rationale should not be shown, the dialog's positive button reads "Settings".
        // Earlier started intents are cleared so the next one read is the app-details settings
        // intent, whose data is this package's URI.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        activity.onRequestPermissionsResult(12, new String[]{CAMERA}, new int[]{-1});
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(activity).clearNextStartedActivities();
        assertEquals("Settings", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void locationComesFromLastFixOrUpdates() {
        // The last known GPS fix is copied into SatelliteActivity's static latitude and longitude
        // while the activity starts.
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(9.25);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        start(ACCESS_FINE_LOCATION);
        assertEquals(48.5, SatelliteActivity.latitude, 0);
        assertEquals(9.25, SatelliteActivity.longitude, 0);

        // Without a last fix, a second start waits for an update. The simulated fix reaches the
        // statics only after the main looper is idled and replaces the 48.5 left by the first
        // start.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        start(ACCESS_FINE_LOCATION);
        fix.setLatitude(-33.5);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-33.5, SatelliteActivity.latitude, 0);
    }

    @Test
    public void selectedSatelliteTurnsReadoutOn() {
        CameraActivity activity = start(ACCESS_FINE_LOCATION);
        // Before a target is chosen, a sensor event leaves the azimuth readout empty.
        sense(230, -124);
        assertEquals("", activity.binding.deviceAzimuth.getText().toString());
        select(activity);
        sense(230, -124);
        // Azimuth 230 is shown as is. Pitch -124 gives elevation 34, 2 below the target's 35.8,
        // and with 2 off in azimuth too this counts as "Perfect".
        assertEquals("230.0°", activity.binding.deviceAzimuth.getText().toString());
        assertEquals("34.0°", activity.binding.deviceElevation.getText().toString());
        assertEquals("12.0°", activity.binding.deviceLnbSkew.getText().toString());
        assertEquals("Perfect", activity.binding.deviceInfo.getText().toString());
    }

    @Test
    public void readoutBands() {
        CameraActivity activity = start(ACCESS_FINE_LOCATION);
        ActivityCameraBinding b = activity.binding;
        select(activity);
        // Azimuth 2.2 short of 232.2 and elevation 1.8 short of 35.8: progress 80, green, and no
        // arrows.
        sense(230, -124);  // 2 + 2 off: aligned
        assertEquals(80, b.simpleProgressBar.getProgress());
        assertEquals(R.drawable.green_progress, shadowOf(b.simpleProgressBar.getProgressDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, b.topImage.getVisibility());
        assertEquals(View.GONE, b.rightImage.getVisibility());

        // Azimuth 200 is 32.2 short of the target, and elevation 34 is still below it. The bar
        // turns red and full, the text clears, and the up and right arrows show.
        sense(200, -124);  // 32 + 2: red band, arrows up and right
        assertEquals("", b.deviceInfo.getText().toString());
        assertEquals(100, b.simpleProgressBar.getProgress());
        assertEquals(R.drawable.red_progress, shadowOf(b.simpleProgressBar.getProgressDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, b.topImage.getVisibility());
        assertEquals(View.VISIBLE, b.rightImage.getVisibility());

        // Azimuth 202 is 30.2 short, and pitch -156 gives elevation 66, 30.2 above the target.
        sense(202, -156);  // 30 left of the target and 30 above it: red, not aligned
        assertEquals("", b.deviceInfo.getText().toString());
        assertEquals(R.drawable.red_progress, shadowOf(b.simpleProgressBar.getProgressDrawable()).getCreatedFromResId());

        // Azimuth 250 is 17.8 past the target and pitch -140 gives elevation 50, 14.2 above it, so
        // the arrows point down and left.
        sense(250, -140);  // 18 + 14: red, arrows down and left
        assertEquals(100, b.simpleProgressBar.getProgress());
        assertEquals(R.drawable.red_progress, shadowOf(b.simpleProgressBar.getProgressDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, b.bottomImage.getVisibility());
        assertEquals(View.VISIBLE, b.leftImage.getVisibility());

        // Pitch -90 gives elevation 0, which shows 0.0° and the hint to move the camera toward the
        // sky.
        sense(300, -90);  // camera not above the sky line: elevation 0 and the hint
        assertEquals("0.0°", b.deviceElevation.getText().toString());
        assertEquals(app.getString(R.string.move_camera_to_sky), b.deviceInfo.getText().toString());

        // Against target azimuth 5, a heading of 355 is 10 degrees away across north and elevation
        // 36 is 0.2 off, which still reads "Perfect". Heading 340 is 25 short across north, so the
        // right arrow shows.
        select(activity, 5.0, 35.8);  // a target just east of north is reached across north
        sense(355, -126);
        assertEquals("Perfect", b.deviceInfo.getText().toString());
        sense(340, -126);
        assertEquals(View.VISIBLE, b.rightImage.getVisibility());
    }

    @Test
    public void backButtonFinishes() {
        CameraActivity activity = start(ACCESS_FINE_LOCATION);
        // Finishing is all the back button is expected to do here.
        activity.binding.satBackButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeBannerFrameFilledOnlyWithAnAd() {
        // Without a native ad the frame stays empty.
        assertEquals(0, start(ACCESS_FINE_LOCATION).binding.nativeFrame.getChildCount());
        // The ad is put into AdsManager before the second start, so only that activity fills its
        // frame with a layout whose headline view shows the ad's headline.
        v30 ad = new v30();
        ad.a.headline = "Dish sale";
        AdsManager.getInstance().nativeAd = ad;
        CameraActivity activity = start(ACCESS_FINE_LOCATION);
        TextView headline = activity.binding.nativeFrame.findViewById(R.id.ad_headline);
        assertEquals("Dish sale", headline.getText().toString());
    }
}
