/*
 * Inflates activity_main once and looks up its navigation drawer and buttons by id, keeping each
 * as a final field so the screen reaches them without repeated lookups. The constructor is
 * private, so inflate is the only way in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.google.android.material.navigation.NavigationView;

import app.views.CoordinatesButton;

/**
 * View binding of layout activity_main.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final NavigationView navigationView;
    public final Button backButton;
    public final Button languageButton;
    public final Button exitButton;
    public final CoordinatesButton refreshButton;
    public final Button openMapsButton;
    public final Button findSatelliteButton;
    public final Button compassButton;
    public final Button accelerometerButton;
    public final Button arViewButton;
    public final Button bissKeysButton;
    public final Button frequencyButton;

    private ActivityMainBinding(DrawerLayout root) {
        this.root = root;
        // Each lookup returns null if the id is absent from the layout, and the generic result is
        // cast to the field's type, so the refreshButton view must be a CoordinatesButton.
        navigationView = root.findViewById(R.id.navigationView);
        backButton = root.findViewById(R.id.backButton);
        languageButton = root.findViewById(R.id.languageButton);
        exitButton = root.findViewById(R.id.exitButton);
        refreshButton = root.findViewById(R.id.refreshButton);
        openMapsButton = root.findViewById(R.id.openMapsButton);
        findSatelliteButton = root.findViewById(R.id.findSatelliteButton);
        compassButton = root.findViewById(R.id.compassButton);
        accelerometerButton = root.findViewById(R.id.accelerometerButton);
        arViewButton = root.findViewById(R.id.arViewButton);
        bissKeysButton = root.findViewById(R.id.bissKeysButton);
        frequencyButton = root.findViewById(R.id.frequencyButton);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root is created detached; the caller attaches it itself, as
        // MainActivity does with setContentView(binding.root).
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
