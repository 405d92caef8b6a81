// Stand-in for the Google Maps client's line cap drawn with an icon.
package com.google.android.gms.maps.model;

public final class CustomCap {
    public final BitmapDescriptor bitmapDescriptor;

    public CustomCap(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }
}
