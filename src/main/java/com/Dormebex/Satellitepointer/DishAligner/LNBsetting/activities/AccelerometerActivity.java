package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

/**
 * Shows the device's live tilt, in degrees, from the accelerometer.
 */
public final class AccelerometerActivity extends AppCompatActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public TextView tiltText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tiltText = new TextView(this);
        tiltText.setTextSize(24);
        tiltText.setPadding(48, 48, 48, 48);
        setContentView(tiltText);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    /**
     * Lying flat reads 0 and 0; standing upright reads 90 front/back; the side tilt is taken against
     * the whole of the other two axes, so it doesn't change with the front/back tilt.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        tiltText.setText(getString(R.string.accelerometer_tilt,
                Math.toDegrees(Math.atan2(y, z)), Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)))));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
