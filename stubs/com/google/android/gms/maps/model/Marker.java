// Stand-in for a marker on the Google Maps client's map (see com.google.android.gms.maps.GoogleMap).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    public final MarkerOptions options;

    /** A marker on the map whose markers are map. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }
}
