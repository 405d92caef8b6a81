/*
 * Registers for orientation sensors, builds a rotation matrix from each reading and passes the
 * heading derived from it to listener. start must run before readings arrive, and stop unregisters
 * this object from every sensor it was registered for. listener has to be set before start,
 * because onSensorChanged calls it with no null check.
 */
package helpers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns the device's rotation vector, or else its accelerometer and magnetic field, into a heading
 * in degrees (0 up to 360, clockwise from north) and hands each one to the listener.
 */
public final class CompassSensor implements SensorEventListener {
    public final Context context;
    public final SensorManager sensorManager;
    public OnAngleChangedListener listener;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];

    public CompassSensor(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_GAME);
        } else {
            // Without a rotation vector sensor both fallback sensors are registered; each reading
            // overwrites only its own array, so gravity and geomagnetic hold the latest value from
            // each.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A fresh matrix per event: the rotation-vector path fills it fully, and the fallback path
        // uses it only when getRotationMatrix succeeds.
        float[] rotationMatrix = new float[9];
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        } else {
            System.arraycopy(event.values, 0, type == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic, 0, 3);
            // false until both sensors have reported
            if (!SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
                return;
            }
        }
        // getOrientation gives azimuth in radians from -pi to pi; after conversion, adding 360 and
        // taking the remainder maps it into 0 up to 360, so -90 degrees becomes 270.
        float azimuth = SensorManager.getOrientation(rotationMatrix, new float[3])[0];
        listener.onAngleChanged((float) ((Math.toDegrees(azimuth) + 360) % 360));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Receives each new heading in degrees.
     */
    public interface OnAngleChangedListener {
        void onAngleChanged(float angle);
    }
}
