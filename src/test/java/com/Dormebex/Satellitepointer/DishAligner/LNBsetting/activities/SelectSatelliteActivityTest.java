/*
 * Tests the satellite picker, which lists all known satellites sorted by name without regard to
 * case and, when one is tapped, returns the look angles computed from the user's position (stored
 * in SatelliteActivity's static fields) as result extras. JUnit builds a new instance for each
 * test, so every test gets a fresh activity and list.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.Satellite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectSatelliteActivityTest {
    private final SelectSatelliteActivity activity = Robolectric.buildActivity(SelectSatelliteActivity.class).setup().get();
    /**
     * The list is expected to be the first child of the content view.
     */
    private final ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

    @After
    public void reset() {
        // The position is static, so it is cleared after each test.
        SatelliteActivity.latitude = SatelliteActivity.longitude = 0;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each list item is expected to be a Satellite, whose name is read directly.
            names.add(((Satellite) list.getItemAtPosition(i)).name);
        }
        return names;
    }

    @Test
    public void listsAllSatellitesByName() {
        List<String> sorted = new ArrayList<>(names());
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        // Sorting a copy and comparing it with the original shows the list is already in
        // case-insensitive order; the count shows no satellite is left out.
        assertEquals(Satellite.getSatellites().size(), sorted.size());
        assertEquals(sorted, names());
    }

    /** London to Astra 2 (28.2 E): azimuth 145.4, elevation 25.4, skew -20.7 (spherical earth). */
    @Test
    public void choosingSatelliteReturnsLookAngles() {
        SatelliteActivity.latitude = 51.5074;
        SatelliteActivity.longitude = -0.1278;
        int position = names().indexOf("Astra 2");
        // Clicking the item at the satellite's own position triggers the selection handler.
        list.performItemClick(null, position, position);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("Astra 2", data.getStringExtra("SatelliteName"));
        assertEquals(145.4, data.getDoubleExtra("CurrentAzimuth", 0), 0.1);
        assertEquals(25.4, data.getDoubleExtra("ElevationAngle", 0), 0.1);
        assertEquals(-20.7, data.getDoubleExtra("SkewAngle", 0), 0.1);
        // An azimuth of 145.4 lies between east (90) and south (180), so the expected direction is
        // "South-East".
        assertEquals("South-East", data.getStringExtra("Direction"));
        // The returned point is expected at latitude 0 under the satellite's longitude, which is
        // what SatelliteActivity draws the route to.
        assertEquals(0, data.getDoubleExtra("Latitude", 1), 1e-9);
        assertEquals(28.2, data.getDoubleExtra("Longitude", 0), 1e-5);
    }
}
