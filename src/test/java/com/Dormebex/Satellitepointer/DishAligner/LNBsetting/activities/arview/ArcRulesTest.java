/*
 * Robolectric tests for the look-angle calculation and for the visible-satellite list that
 * SatelliteArcPath builds. They check the list's end points for each hemisphere and longitude
 * range, its size and membership, its marker keys, and the null first look angle for an observer
 * near the pole. The arc helper writes the shared LocationTracker location before each path is
 * built, so every call replaces the location left by the previous one.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import app.pelrelin.LocationTracker;

@RunWith(RobolectricTestRunner.class)
public class ArcRulesTest {
    /**
     * Builds a path for an observer at the given coordinates; the Paint and both 14 arguments are
     * passed through unchanged.
     */
    private static SatelliteArcPath arc(double lat, double lon) {
        Location here = new Location("test");
        here.setLatitude(lat);
        here.setLongitude(lon);
        // Static shared state, set before the constructor runs and overwritten by each later call.
        LocationTracker.INSTANCE.location = here;
        return new SatelliteArcPath(lat, lon, new Paint(), 14, 14);
    }

    /**
     * Compares the orbital positions of the first and last visible satellites exactly (delta 0);
     * an empty list makes get(0) throw.
     */
    private static void assertEnds(float first, float last, SatelliteArcPath arc) {
        List<?> visible = arc.visibleSatellites;
        assertEquals(first, ((Satellite) visible.get(0)).orbitalPosition, 0);
        assertEquals(last, ((Satellite) visible.get(visible.size() - 1)).orbitalPosition, 0);
    }

    @Test
    public void lookAngleFromBerlinToAstra() {
        // The observer is in Berlin at 52.52 N, 13.405 E, looking at the slot at 19.2 E, east of
        // the observer, so the azimuth falls just east of due south; both angles must match within
        // 0.1 degree.
        GeoCalculator.LookAngle angle = GeoCalculator.calculateLookAngle(52.52, 13.405, 19.2);
        assertEquals(172.7, angle.azimuth, 0.1);
        assertEquals(29.7, angle.elevation, 0.1);
    }

    @Test
    public void arcOrderFollowsHemisphereAndLongitudeRange() {
        assertEnds(83f, -61f, arc(52.5, 13.4));      // north, |lon| <= 90: descending
        assertEnds(-144f, 68.5f, arc(35.7, 139.7));  // north, far east: west of 180 first
        assertEnds(-30f, 105.5f, arc(-26.2, 28.0));  // south, |lon| <= 90: ascending
        assertEnds(75f, -141f, arc(-33.9, 151.2));   // south, far east: east longitudes first
    }

    @Test
    public void visibleSetHoldsSatellitesAboveTheHorizonAndMarksTheSelected() {
        SatelliteArcPath berlin = arc(52.5, 13.4);
        // Berlin sees exactly 30 satellites; the slot at 19.2 is among them and the one at 156 is
        // not.
        assertEquals(30, berlin.visibleSatellites.size());
        assertTrue(berlin.visibleSatellites.contains(Satellite.getSatellites().get(19.2f)));
        assertFalse(berlin.visibleSatellites.contains(Satellite.getSatellites().get(156f)));
        // The marker keys are exactly the satellites at 13 and 19.2, with no others.
        assertEquals(new HashSet<>(List.of(Satellite.getSatellites().get(13f), Satellite.getSatellites().get(19.2f))),
            berlin.markerPoints.keySet());
        // An observer at 85 degrees latitude leaves firstLookAngle null.
        assertEquals(null, arc(85, 0).firstLookAngle);
    }
}
