package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import java.util.LinkedHashMap;
import java.util.Map;

import app.pelrelin.EntryPutter;

/**
 * A geostationary satellite: its name, orbital position in degrees (east positive, west negative)
 * and whether its label is shown on the AR overlay.
 */
public final class Satellite {
    /** The app's satellite data: names and orbital positions, in the same order. */
    private static final String[] NAMES = {
        "Anik F1R", "DirecTV", "Galaxy 19", "Star One C4", "Amazonas Nexus", "Hispasat",
        "Intelsat 37e", "Eutelsat 7 West A", "Nilesat", "Amos", "Thor", "Astra 4A",
        "Eutelsat 7B", "Eutelsat 9B", "Eutelsat 10B", "Hot Bird", "Eutelsat 16A", "Astra 1",
        "Eutelsat 21B", "Astra 3B", "Badr", "Astra 2", "Arabsat 5A", "Eutelsat 36", "Hellas Sat",
        "Turksat", "Azerspace", "Yahsat", "Express AM6", "Intelsat 20", "Eutelsat 70B", "ABS 2",
        "Thaicom", "GSAT 10", "AsiaSat 5", "AsiaSat 7", "JCSAT", "Optus D3"
    };
    private static final float[] POSITIONS = {
        -107.3f, -101.0f, -97.0f, -70.0f, -61.0f, -30.0f,
        -18.0f, -7.3f, -7.0f, -4.0f, -0.8f, 4.8f,
        7.0f, 9.0f, 10.0f, 13.0f, 16.0f, 19.2f,
        21.5f, 23.5f, 26.0f, 28.2f, 30.5f, 36.0f, 39.0f,
        42.0f, 46.0f, 52.5f, 53.0f, 68.5f, 70.5f, 75.0f,
        78.5f, 83.0f, 100.5f, 105.5f, 128.0f, 156.0f
    };
    private static final Map<Float, Satellite> SATELLITES = new LinkedHashMap<>();

    static {
        // Hot Bird and Astra 1 are shown until the user chooses others.
        for (int i = 0; i < NAMES.length; i++) {
            EntryPutter.putEntry(NAMES[i], POSITIONS[i], POSITIONS[i] == 13.0f || POSITIONS[i] == 19.2f,
                SATELLITES, POSITIONS[i]);
        }
    }

    public final String name;
    public final float orbitalPosition;
    public boolean selected;

    public Satellite(String name, float orbitalPosition, boolean selected) {
        this.name = name;
        this.orbitalPosition = orbitalPosition;
        this.selected = selected;
    }

    /** The one shared map of the app's satellites, keyed by orbital position. */
    public static Map<Float, Satellite> getSatellites() {
        return SATELLITES;
    }

    /** Labels of all satellites, in map order. */
    public static CharSequence[] getNames() {
        CharSequence[] names = new CharSequence[SATELLITES.size()];
        int i = 0;
        for (Satellite satellite : SATELLITES.values()) {
            names[i++] = satellite.toString();
        }
        return names;
    }

    /** Orbital positions of all satellites as text (String.valueOf of the float), in map order. */
    public static CharSequence[] getPositions() {
        CharSequence[] positions = new CharSequence[SATELLITES.size()];
        int i = 0;
        for (Satellite satellite : SATELLITES.values()) {
            positions[i++] = String.valueOf(satellite.orbitalPosition);
        }
        return positions;
    }

    /** Label such as "Astra 1 19.2°E" or "Thor 0.8°W". */
    @Override
    public String toString() {
        return name + " " + Math.abs(orbitalPosition) + (orbitalPosition < 0 ? "°W" : "°E");
    }
}
