package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.NameComparator;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.GeoCalculator;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.Satellite;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the satellites by name; choosing one returns where to point the dish at it from the
 * current place.
 */
public final class SelectSatelliteActivity extends AppCompatActivity {
    /** Request code SatelliteActivity opens this screen with. */
    public static final int REQUEST_CODE = 1;

    private static final String[] DIRECTIONS = {"North", "North-East", "East", "South-East",
            "South", "South-West", "West", "North-West"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Satellite> satellites = new ArrayList<>(Satellite.getSatellites().values());
        satellites.sort(NameComparator.INSTANCE);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, satellites));
        list.setOnItemClickListener((parent, view, position, id) -> select(satellites.get(position)));
        setContentView(list);
    }

    /** Finishes with the satellite's look angles, LNB skew and sub-point. */
    public void select(Satellite satellite) {
        double latitude = SatelliteActivity.latitude;
        double longitude = SatelliteActivity.longitude;
        GeoCalculator.LookAngle look = GeoCalculator.calculateLookAngle(latitude, longitude, satellite.orbitalPosition);
        // Polarisation skew of a geostationary satellite, positive clockwise seen from behind the dish.
        double skew = Math.toDegrees(Math.atan(Math.sin(Math.toRadians(longitude - satellite.orbitalPosition))
                / Math.tan(Math.toRadians(latitude))));
        Intent data = new Intent()
                .putExtra("SatelliteName", satellite.name)
                .putExtra("CurrentAzimuth", look.azimuth)
                .putExtra("ElevationAngle", look.elevation)
                .putExtra("SkewAngle", skew)
                .putExtra("Direction", DIRECTIONS[(int) Math.round(look.azimuth / 45) % 8])
                .putExtra("Latitude", 0.0)
                .putExtra("Longitude", (double) satellite.orbitalPosition);
        setResult(RESULT_OK, data);
        finish();
    }
}
