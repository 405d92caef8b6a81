package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationResult;

import java.util.Locale;

import app.databinding.LetsGoBinding;
import app.listeners.HelpButtonListener;
import app.listeners.LetsGoLanguageListener;
import app.listeners.LetsGoNextListener;
import app.listeners.LocationUpdateListener;

/**
 * First screen after the splash: go on to the main screen, help, or pick the language.
 */
public final class LetsGoActivity extends AppCompatActivity {
    public LetsGoBinding binding;
    public LocationManager locationManager;
    public boolean isGpsEnabled;
    public boolean isNetworkEnabled;
    public FusedLocationProviderClient mFusedLocationClient;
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
        binding.languageButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.main_choose_language)
                .setItems(R.array.languages, new LetsGoLanguageListener(this))
                .show());
    }

    /**
     * Makes the language the default and loads this screen's resources in it.
     */
    public void setLocale(String language) {
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    public void showEnableLocationDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_enable_location_title)
                .setMessage(R.string.dialog_enable_location)
                .setPositiveButton(R.string.button_loc_services, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /**
     * Asks for the last location; LocationUpdateListener stores it or asks for updates.
     */
    public void fetchLocation() {
        mFusedLocationClient.c().b(new LocationUpdateListener(this));
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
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
