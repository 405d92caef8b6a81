/*
 * Entry screen that wires three buttons: continue through LetsGoNextListener, help through
 * HelpButtonListener, and a language picker dialog whose choice goes to LetsGoLanguageListener. It
 * keeps a location manager, a fused location client and a callback for those listeners.
 * fetchLocation reads the last location, and the inner LocationCallback writes each update's fix
 * into SatelliteActivity's shared coordinates.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationResult;

import app.databinding.LetsGoBinding;
import app.listeners.HelpButtonListener;
import app.listeners.LetsGoLanguageListener;
import app.listeners.LetsGoNextListener;
import app.listeners.LocationUpdateListener;

import base.BaseActivity;

/**
 * First screen after the splash: go on to the main screen, help, or pick the language.
 */
public final class LetsGoActivity extends BaseActivity {
    public LetsGoBinding binding;
    public LocationManager locationManager;
    public boolean isGpsEnabled;
    public boolean isNetworkEnabled;
    public FusedLocationProviderClient mFusedLocationClient;
    /**
     * The type here is the inner LocationCallback below, which shadows the Play services class of
     * the same name throughout this file.
     */
    public LocationCallback locationCallback = new LocationCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LetsGoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mFusedLocationClient = new FusedLocationProviderClient(this);
        binding.letsGoButton.setOnClickListener(new LetsGoNextListener(this));
        binding.helpButton.setOnClickListener(new HelpButtonListener(this));
        // The dialog is built anew on each click; setItems passes the index of the tapped row in
        // the languages array to the listener.
        binding.languageButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.main_choose_language)
                .setItems(R.array.languages, new LetsGoLanguageListener(this))
                .show());
    }

    /**
     * Asks for the last location; LocationUpdateListener stores it or asks for updates.
     */
    public void fetchLocation() {
        mFusedLocationClient.getLastLocation().addOnCompleteListener(new LocationUpdateListener(this));
    }

    /**
     * Stores each location update as the finder's coordinates.
     */
    public class LocationCallback extends com.google.android.gms.location.LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            SatelliteActivity.latitude = location.getLatitude();
            SatelliteActivity.longitude = location.getLongitude();
        }
    }
}
