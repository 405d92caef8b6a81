/*
 * Shows four ways to find a satellite and starts each chosen screen through one result launcher
 * whose results SatelliteResultListener handles. On creation it reads the last known location when
 * either location permission is held, handing the result to LocationCallbackAdapter, and otherwise
 * requests both permissions. The location callback writes fixes into SatelliteActivity's static
 * latitude and longitude, which other screens read.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.databinding.MethodsBinding;
import app.listeners.CompassSatelliteClickListener;
import app.listeners.FinderClickListener;
import app.listeners.LocationCallbackAdapter;
import app.listeners.MapOpenListener;
import app.listeners.NavigationClickListener;
import app.listeners.SatelliteResultListener;

import base.BaseActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Lets the user pick how to find the satellite: compass, map, camera finder or AR view.
 */
public final class DormeBexMethodsActivity extends BaseActivity {
    public MethodsBinding binding;
    public FusedLocationProviderClient mFusedLocationClient;

    /** Stores each fix in the coordinates all screens share. */
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            // The shared values are overwritten in place, so whichever screen reads them next sees
            // this fix.
            SatelliteActivity.latitude = location.getLatitude();
            SatelliteActivity.longitude = location.getLongitude();
        }
    };

    /** Starts the screens of openActivity; their results go to SatelliteResultListener. */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new SatelliteResultListener(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MethodsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.compassMethodButton.setOnClickListener(new CompassSatelliteClickListener(this));
        binding.mapMethodButton.setOnClickListener(new MapOpenListener(this));
        binding.compassOption.setOnClickListener(new FinderClickListener(this, 1));
        binding.arViewOption.setOnClickListener(new NavigationClickListener(this, 1));

        mFusedLocationClient = new FusedLocationProviderClient(this);
        // Either permission is enough: with coarse alone the last location can still be read, only
        // less precisely.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.getLastLocation().addOnCompleteListener(new LocationCallbackAdapter(this, 1));
        } else {
            // Asks for both fine and coarse location with request code 1 through BaseActivity.
            requestLocationPermission();
        }
    }

    /** Starts the screen with the mode (extra "type") it is to run in. */
    public void openActivity(Class<?> cls, String type) {
        // Each call builds a fresh intent for cls carrying type under the key "type" and hands it
        // to the launcher, so every result returns to SatelliteResultListener.
        launcher.launch(new Intent(this, cls).putExtra("type", type));
    }
}
