// Stand-in for the Google Maps client's coordinates (see com.google.android.gms.maps.GoogleMap).
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
