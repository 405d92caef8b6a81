// Stand-in for the fused location client's request; see FusedLocationProviderClient.
package com.google.android.gms.location;

public final class LocationRequest {
    /** Asks for the most accurate provider (GPS) first. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public int priority = 102;
    /** Wanted time between updates, in milliseconds. */
    public long interval = 60_000L;
    /** Shortest time between updates that the caller accepts, in milliseconds. */
    public long fastestInterval = 10_000L;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }
}
