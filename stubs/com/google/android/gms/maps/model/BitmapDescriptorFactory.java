// Stand-in for the Google Maps client's icon factory.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The default marker icon. */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
