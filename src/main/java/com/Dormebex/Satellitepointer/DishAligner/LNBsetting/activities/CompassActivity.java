/*
 * Wires a CompassSensor to a CompassAngleListener given this activity, and runs the sensor only
 * between onResume and onPause.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CompassAngleListener;
import databinding.CompassBinding;
import helpers.CompassSensor;

/**
 * Compass: the dial turns with the device's heading; exact cardinal headings are named.
 */
public final class CompassActivity extends AppCompatActivity {
    public float currentDegree;
    public CompassBinding binding;
    public CompassSensor compassHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CompassBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        compassHelper = new CompassSensor(this);
        // The listener is set before onResume starts the sensor, so the first reading already has
        // somewhere to go.
        compassHelper.listener = new CompassAngleListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        compassHelper.start();
    }

    @Override
    protected void onPause() {
        compassHelper.stop();
        super.onPause();
    }
}
