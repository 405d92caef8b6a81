// Stand-in for the Google Maps client's line on a map (see com.google.android.gms.maps.GoogleMap).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> map;
    public final PolylineOptions options;
    /** The cap at the line's end, or null. */
    public CustomCap endCap;

    /** A line on the map whose lines are map. */
    public Polyline(List<Polyline> map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }

    public void setEndCap(CustomCap endCap) {
        this.endCap = endCap;
    }
}
