// Stand-in for the Google Maps client's icon image: no map is drawn here, so it holds no pixels.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
