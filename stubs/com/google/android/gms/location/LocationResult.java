// Stand-in for the fused location client's result; see FusedLocationProviderClient.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    /** The newest location, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
