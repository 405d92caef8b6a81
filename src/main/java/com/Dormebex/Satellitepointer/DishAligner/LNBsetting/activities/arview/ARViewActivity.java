/*
 * Sets up the AR alignment screen. It asks for camera and fine location if either is missing,
 * gives the shared LocationTracker and OrientationSensorListener singletons this screen's services
 * and registers them, and restores which satellites are selected from preferences. It then inserts
 * an ArAlignmentView sized to the display beneath the capture and settings buttons. Both helpers
 * are singletons, so every new instance of the screen overwrites their fields. onDestroy undoes
 * the sensor, location and preference registrations and stops the view's redraw loop.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import app.pelrelin.LocationDialogRunnable;
import app.pelrelin.LocationTracker;
import app.pelrelin.OrientationSensorListener;
import base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Camera view with the Clarke belt drawn over it: feeds LocationTracker and
 * OrientationSensorListener and shows ArAlignmentView with its capture and settings buttons.
 */
public final class ARViewActivity extends BaseActivity {
    /** Screen helpers shared by the AR classes. */
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arview);
        // A missing permission triggers a request for both, with code 1, which
        // onRequestPermissionsResult checks; the setup below carries on meanwhile without waiting
        // for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        LocationTracker tracker = LocationTracker.INSTANCE;
        // The manager, preferences and looper are set on the singleton before register(this) is
        // called, and the flag lines below read from that manager.
        tracker.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        tracker.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        tracker.looper = Looper.getMainLooper();
        tracker.prefs.registerOnSharedPreferenceChangeListener(tracker.prefListener);
        // The flags name the provider the overlay waits for.
        tracker.updating = tracker.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        tracker.registered = tracker.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        tracker.register(this);
        // With neither provider enabled, the location dialog is posted to the main looper, so it
        // runs after onCreate returns rather than during it.
        if (!tracker.updating && !tracker.registered) {
            new Handler(Looper.getMainLooper()).post(new LocationDialogRunnable(tracker));
        }

        // The satellites chosen in the settings (ListPreferenceMultiSelect's value) outlive the process.
        String satList = tracker.prefs.getString("satList", null);
        // A missing value leaves each satellite's selected flag as it was. Otherwise the value is
        // split on commas, and a satellite counts as chosen only if String.valueOf of its orbital
        // position equals an entry exactly, so a space after a comma keeps the next entry from
        // ever matching.
        if (satList != null) {
            List<String> chosen = Arrays.asList(satList.split(","));
            for (Satellite satellite : Satellite.getSatellites().values()) {
                satellite.selected = chosen.contains(String.valueOf(satellite.orbitalPosition));
            }
        }

        // The labels and the activity are set on the shared listener before it is registered, so
        // its first events already have them.
        OrientationSensorListener listener = OrientationSensorListener.INSTANCE;
        listener.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        listener.accuracyLabelHigh = getString(R.string.label_accuracy_high);
        listener.accuracyLabelMedium = getString(R.string.label_accuracy_medium);
        listener.accuracyLabelLow = getString(R.string.label_accuracy_low);
        listener.activity = this;
        // The same listener receives both accelerometer and magnetic field events at game rate.
        listener.sensorManager.registerListener(listener,
            listener.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        listener.sensorManager.registerListener(listener,
            listener.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ArAlignmentView arView = new ArAlignmentView(this, metrics.heightPixels, metrics.widthPixels,
            (ImageButton) findViewById(R.id.captureButton), (ImageButton) findViewById(R.id.prefsButton));
        // Added first so the buttons stay on top of the camera view.
        ((FrameLayout) findViewById(R.id.arFrame)).addView(arView, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera and location are opened in onCreate and the surface callbacks, so start again.
        if (requestCode == 1 && grantResults.length > 0) {
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        // Each sensor, location and preference registration made in onCreate is undone here;
        // unregisterListener given only the listener removes it from both sensors.
        super.onDestroy();
        OrientationSensorListener.INSTANCE.sensorManager.unregisterListener(OrientationSensorListener.INSTANCE);
        LocationTracker tracker = LocationTracker.INSTANCE;
        tracker.locationManager.removeUpdates(tracker);
        tracker.prefs.unregisterOnSharedPreferenceChangeListener(tracker.prefListener);
        // The view is found at index 0 because onCreate inserted it there; removing redrawLoop
        // from the handler stops further redraws.
        ArAlignmentView arView = (ArAlignmentView) ((FrameLayout) findViewById(R.id.arFrame)).getChildAt(0);
        arView.mainHandler.removeCallbacks(arView.redrawLoop);
    }

    /** Static helpers, reached as ARViewActivity.Companion. */
    public static final class Companion {
        /** Device-independent pixels to whole pixels for the device's screen density. */
        public int dpToPx(int dp) {
            // Uses the system density: 16 dp at density 2.75 gives 44.0, which rounds to 44, and
            // 10 dp at 1.5 gives 15.
            return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
        }
    }
}
