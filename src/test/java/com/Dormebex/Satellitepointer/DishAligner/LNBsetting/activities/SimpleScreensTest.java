/*
 * Tests the simpler screens: the compass, the tilt readout, the frequency and BISS key lists, and
 * the help text. Sensors are added to the sensor manager's shadow before each activity is built,
 * so the activity finds and registers for them during setup. Events sent through the shadow then
 * reach the registered listeners on the same thread, so readings can be checked right after each
 * send.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.listeners.CompassRotateRunnable;

@RunWith(RobolectricTestRunner.class)
public class SimpleScreensTest {
    /**
     * Comes from the test application's sensor service, which the activities built later also use.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

    private Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private static String text(ListView list, int position, int id) {
        // Asks the adapter for a fresh row without a recycled view, then reads the text view with
        // the given id.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void compassNamesHeadingFromSensorWhileShown() {
        Sensor rotation = sensor(Sensor.TYPE_ROTATION_VECTOR);
        // Only the rotation vector sensor is present, so this is the sensor the compass is
        // expected to use.
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity activity = controller.get();
        // a half turn about the vertical axis: facing south
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, new float[]{0, 0, 1, 0}).build());
        assertEquals(180f, activity.currentDegree, 0.01f);
        assertEquals("Perfect at South", activity.binding.directionText.getText().toString());
        controller.pause();
        // Pausing is expected to unregister the compass listener, so no sensor work continues in
        // the background.
        assertFalse(sensors.hasListener(activity.compassHelper));
    }

    @Test
    public void compassFallsBackToAccelerometerAndMagnetometer() {
        // No rotation vector sensor is added, so the compass has to fall back to gravity and
        // magnetic field readings.
        Sensor gravity = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor field = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // lying flat, magnetic north along the device's -x axis: the top points east
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0, 0, 9.81f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, new float[]{-20, 0, -40}).build());
        // A reading from both sensors is needed before a heading can be derived, so the check
        // comes after the second event.
        assertEquals(90f, activity.currentDegree, 0.01f);
    }

    @Test
    public void rotateRunnableTurnsDialAndNamesCardinalHeadings() {
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // Exact cardinal headings are expected to produce "Perfect at ..." text, and 89.9, which
        // is just short of east, to produce empty text; 360 is expected to be named North just
        // like 0.
        float[] headings = {0, 90, 180, 270, 360, 89.9f};
        String[] names = {"North", "East", "South", "West", "North", null};
        float last = 0;
        for (int i = 0; i < headings.length; i++) {
            new CompassRotateRunnable(activity, headings[i]).run();
            assertEquals(names[i] == null ? "" : "Perfect at " + names[i], activity.binding.directionText.getText().toString());
            // Only North is expected to vibrate; the expected 50 ms length is still reported on
            // the steps where no vibration happens.
            assertEquals("North".equals(names[i]), vibrator.isVibrating());
            assertEquals(50, vibrator.getMilliseconds());
            // One second of looper time lets the posted dial rotation and heading update finish.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(headings[i], activity.currentDegree, 0);
            Object animation = activity.binding.compassDial.getAnimation();
            // The dial turns by the negative heading, from the previous heading to the new one, so
            // the field values are compared with negated headings.
            assertEquals(-last, (float) ReflectionHelpers.getField(animation, "mFromDegrees"), 0);
            assertEquals(-headings[i], (float) ReflectionHelpers.getField(animation, "mToDegrees"), 0);
            last = headings[i];
        }
    }

    @Test
    public void accelerometerShowsTilt() {
        Sensor gravity = sensor(Sensor.TYPE_ACCELEROMETER);
        AccelerometerActivity activity = Robolectric.buildActivity(AccelerometerActivity.class).setup().get();
        // standing upright on its bottom edge
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0, 9.81f, 0}).build());
        // Gravity along y alone is expected to read as 90° front/back and 0° left/right.
        assertEquals("Tilt front/back: 90.0°\nTilt left/right: 0.0°", activity.tiltText.getText().toString());
        // upright and leaning about 3° to one side
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0.5f, 9.79f, 0.3f}).build());
        // The expected figures match atan2(9.79, 0.3) ≈ 88.2° front/back and atan2(0.5, 9.79) ≈
        // 2.9° left/right, each rounded to one decimal.
        assertEquals("Tilt front/back: 88.2°\nTilt left/right: 2.9°", activity.tiltText.getText().toString());
    }

    @Test
    public void frequencyAndBissKeyScreensListShippedData() {
        // Both list screens are expected to put the ListView directly under the content view.
        ListView list = (ListView) ((ViewGroup) Robolectric.buildActivity(FrequencyActivity.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(6, list.getCount());
        assertEquals("Universal Ku LNB, low band", text(list, 0, android.R.id.text1));
        assertEquals("9750 MHz", text(list, 0, android.R.id.text2));
        list = (ListView) ((ViewGroup) Robolectric.buildActivity(BissKeysActivity.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, list.getCount());
        assertEquals("Example feed B", text(list, 1, android.R.id.text1));
        // The row's second text line is expected to show the key as grouped hex bytes.
        assertEquals("11 22 33 66 44 55 66 FF", text(list, 1, android.R.id.text2));
    }

    @Test
    public void helpShowsFinderHelp() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The help text is expected to sit in the first child of a container that is the content
        // view's first child.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.help_text), text.getText().toString());
    }
}
