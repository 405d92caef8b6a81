// Stand-in for the fused location client's request; see FusedLocationProviderClient.
// The fields and methods carry the names the app calls them by.
package com.google.android.gms.location;

public final class LocationRequest {
    /** Priority; 100 asks for the most accurate provider (GPS) first. */
    public int q = 102;
    /** Wanted time between updates, in milliseconds. */
    public long interval = 60_000L;
    /** Shortest time between updates that the caller accepts, in milliseconds. */
    public long fastestInterval = 10_000L;

    /** Asks for updates at the standard interval of 10 s. */
    public LocationRequest I() {
        interval = 10_000L;
        return this;
    }

    /** Accepts updates as often as every 5 s. */
    public LocationRequest H() {
        fastestInterval = 5_000L;
        return this;
    }
}
