// Stand-in for the Google Maps client's line on a map (see com.google.android.gms.maps.MapDelegate).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.MapDelegate;

public final class Polyline {
    private final MapDelegate map;
    public final PolylineOptions options;
    /** The cap at the line's end, or null. */
    public c6.d_2 cap;

    public Polyline(MapDelegate map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.polylines.remove(this);
    }

    /** Sets the end cap. */
    public void b(c6.d_2 cap) {
        this.cap = cap;
    }
}
