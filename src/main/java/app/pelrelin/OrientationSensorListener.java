/*
 * Turns accelerometer and magnetometer readings into smoothed azimuth, pitch and roll in degrees,
 * kept on one shared instance. Each event overwrites one of the two stored vectors and rebuilds
 * the rotation matrix from both. The matrix is remapped with AXIS_X and AXIS_Z, as for a device
 * held upright with its camera facing forward, and converted to angles. Azimuth is moved from
 * magnetic to true north using the tracker's location. Each new angle is blended into the previous
 * one by smoothAngle, so the public fields settle gradually.
 */
package app.pelrelin;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.util.Log;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ARViewActivity;

public final class OrientationSensorListener
    implements SensorEventListener {
    public static final OrientationSensorListener INSTANCE = new OrientationSensorListener();
    public final float[] accelerometerValues;
    /**
     * Chosen from the three labels below by the latest event's accuracy; those must be set before
     * events arrive, or this becomes null.
     */
    public String accuracyLabel;
    public String accuracyLabelHigh;
    public String accuracyLabelLow;
    public String accuracyLabelMedium;
    public ARViewActivity activity;
    public final float[] magnetometerValues;
    public final float[] orientationAngles;
    public final float[] remappedMatrix;

    public final float[] rotationMatrix;
    public SensorManager sensorManager;
    public Looper looper;
    public float azimuth;
    public float roll;
    public float pitch;
    public int accuracy;

    public OrientationSensorListener() {
        this.accelerometerValues = new float[3];
        this.magnetometerValues = new float[3];
        // 4x4 matrices of 16 floats, a size that getRotationMatrix and remapCoordinateSystem
        // accept; the remap needs distinct input and output arrays.
        this.rotationMatrix = new float[16];
        this.orientationAngles = new float[3];
        this.remappedMatrix = new float[16];
        this.accuracyLabel = "";
        this.accuracy = Integer.MAX_VALUE;
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int n) {
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        this.accuracy = sensorEvent.accuracy;
        // 3 and 2 are SENSOR_STATUS_ACCURACY_HIGH and MEDIUM; every other status, including low
        // and unreliable, gets the low label.
        this.accuracyLabel = ((this.accuracy == 3) ? this.accuracyLabelHigh : ((this.accuracy == 2) ? this.accuracyLabelMedium : this.accuracyLabelLow));
        // Type 2 is Sensor.TYPE_MAGNETIC_FIELD; any other sensor's values are stored as
        // accelerometer data, so only these two sensors should feed this listener.
        if (sensorEvent.sensor.getType() == 2) {
            System.arraycopy(sensorEvent.values, 0, this.magnetometerValues, 0, 3);
        } else {
            System.arraycopy(sensorEvent.values, 0, this.accelerometerValues, 0, 3);
        }
        // Returns false when no valid matrix can be formed, for example while the accelerometer
        // vector is still all zeros, and then no angle changes.
        if (SensorManager.getRotationMatrix(this.rotationMatrix, null, this.accelerometerValues, this.magnetometerValues)) {
            if (SensorManager.remapCoordinateSystem(this.rotationMatrix, 1, 3, this.remappedMatrix)) {
                SensorManager.getOrientation(this.remappedMatrix, this.orientationAngles);
            } else {
                Log.i("foo", "error mapping coordinates");
            }
            // If the remap failed, orientationAngles still holds the previous result, so those old
            // angles are smoothed again.
            float azimuthRadians = this.orientationAngles[0];
            float azimuthDegrees = (float) Math.toDegrees(azimuthRadians);
            // getOrientation yields -180..180 degrees here; negatives get 360 added, so -90
            // becomes 270.
            if (azimuthDegrees < 0.0f) {
                azimuthDegrees += 360.0f;
            }

            float pitchRadians = this.orientationAngles[1];
            // Negated, so pitch has the opposite sign to getOrientation's.
            float pitchDegrees = (float) -Math.toDegrees(pitchRadians);

            float rollRadians = this.orientationAngles[2];
            float rollDegrees = (float) Math.toDegrees(rollRadians);
            // Needs the shared tracker's location to be non-null, which loadLastLocation ensures.
            LocationTracker tracker = LocationTracker.INSTANCE;
            // Convert magnetic heading to true heading (east declination is added), kept within 0..360
            float azimuthCorrected = (azimuthDegrees
                    + new GeomagneticField(
                            (float) tracker.location.getLatitude(),
                            (float) tracker.location.getLongitude(),
                            (float) tracker.location.getAltitude(),
                            System.currentTimeMillis()).getDeclination() + 360.0f) % 360.0f;

            this.azimuth = OrientationSensorListener.smoothAngle(this.azimuth, azimuthCorrected);
            this.roll = OrientationSensorListener.smoothAngle(this.roll, rollDegrees);
            this.pitch = OrientationSensorListener.smoothAngle(this.pitch, pitchDegrees);
        }
    }

    // Low-pass filter for angles in degrees, wrapping across 0/360; large jumps are taken as is.
    public static float smoothAngle(float oldValue, float newValue) {
        final float difference = newValue - oldValue;
        // Example: old 100, new 110 gives 100 + 10 * 0.02 = 100.2, while a gap above 150 such as
        // 10 to 170 returns 170 directly.
        if (Math.abs(difference) < 180.0f) {
            if (Math.abs(difference) > 150.0f) {
                return newValue;
            }
            return difference * 0.02f + oldValue;
        }
        // A gap of 180 or more means the short way crosses 0/360; if that short arc is still over
        // 150 the new value is taken, as for 10 and 200 (arc 170).
        if (360.0d - Math.abs(difference) > 150.0d) {
            return newValue;
        }

        // Example: old 350, new 10 gives (10 + 360 - 350) % 360 = 20, then 20 * 0.02 = 0.4, and
        // (0.4 + 350 + 360) % 360 = 350.4, moving toward 10 across 360.
        if (oldValue > newValue) {
            return ((newValue + 360.0f - oldValue) % 360.0f * 0.02f + oldValue + 360.0f) % 360.0f;
        }
        // Example: old 10, new 350 gives (360 - 350 + 10) % 360 = 20, and (10 - 0.4 + 360) % 360 =
        // 9.6, moving back across 0.
        return (oldValue - (360.0f - newValue + oldValue) % 360.0f * 0.02f + 360.0f) % 360.0f;
    }
}
