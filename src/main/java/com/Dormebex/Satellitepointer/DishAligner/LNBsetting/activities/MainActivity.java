/*
 * Main screen inside a navigation drawer: onCreate gives every button and the drawer menu its
 * listener, each listener class receiving this activity. The refresh button shows
 * SatelliteActivity's shared coordinates as soon as the screen is built. Language choice goes
 * through a list dialog to MainLanguageListener, and exit through a custom dialog offering rate,
 * quit or dismiss.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import app.databinding.ActivityMainBinding;
import app.listeners.CompassOpenListener;
import app.listeners.DismissDialogListener;
import app.listeners.FadeAndBackClickListener;
import app.listeners.FadeToAccelerometerClickListener;
import app.listeners.FadeToArViewClickListener;
import app.listeners.FadeToBissKeysClickListener;
import app.listeners.FadeToFrequencyClickListener;
import app.listeners.FinishAppClickListener;
import app.listeners.MainLanguageListener;
import app.listeners.MainMethodsListener;
import app.listeners.NavigationItemListener;
import app.listeners.OpenMapsListener;
import app.listeners.RateAppClickListener;
import app.listeners.RefreshClickListener;

import base.BaseActivity;

/**
 * Main screen: the finder and the tools, the current coordinates, language and exit.
 */
public final class MainActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1;
    public ActivityMainBinding binding;
    public LocationManager locationManager;
    public boolean isGpsEnabled;
    public boolean isNetworkEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        binding.findSatelliteButton.setOnClickListener(new MainMethodsListener(this));
        binding.compassButton.setOnClickListener(new CompassOpenListener(this));
        binding.backButton.setOnClickListener(new FadeAndBackClickListener(this));
        binding.accelerometerButton.setOnClickListener(new FadeToAccelerometerClickListener(this));
        binding.arViewButton.setOnClickListener(new FadeToArViewClickListener(this));
        binding.bissKeysButton.setOnClickListener(new FadeToBissKeysClickListener(this));
        binding.frequencyButton.setOnClickListener(new FadeToFrequencyClickListener(this));
        binding.openMapsButton.setOnClickListener(new OpenMapsListener(this));
        binding.refreshButton.setOnClickListener(new RefreshClickListener(this));
        // Sets the button's text once at creation; later changes to the coordinates appear only
        // when refresh is called again.
        binding.refreshButton.refresh();
        // The same picker as on LetsGoActivity, built per click; the index of the tapped row in
        // languages goes to MainLanguageListener.
        binding.languageButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.main_choose_language)
                .setItems(R.array.languages, new MainLanguageListener(this))
                .show());
        binding.exitButton.setOnClickListener(v -> showExitDialog());
        binding.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    /**
     * Back: leaves the main screen for the one below it.
     */
    public void resetState() {
        finish();
    }

    /**
     * The exit dialog: rate the app, leave it, or stay.
     */
    private void showExitDialog() {
        // Inflated with no parent, so the size attributes on the layout's root are dropped and the
        // dialog sizes the view.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        // The dialog is created, not shown, before the buttons are wired, because
        // DismissDialogListener needs the dialog instance.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.rateButton).setOnClickListener(new RateAppClickListener(this));
        view.findViewById(R.id.finishButton).setOnClickListener(new FinishAppClickListener(this));
        view.findViewById(R.id.dismissButton).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
