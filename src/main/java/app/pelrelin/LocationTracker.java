/*
 * Holds the current device location on one shared instance. register stores a context and asks for
 * network and GPS updates at most every two minutes or 100 m. It then seeds the location from the
 * last known fix, the cached preferences or an empty Location. onLocationChanged replaces the
 * location and caches it in preferences unless the manual override is on, in which case manual
 * coordinates from preferences are used instead. locationManager, looper and prefs must be
 * assigned before register, because it and loadLastLocation use them without null checks.
 */
package app.pelrelin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

public final class LocationTracker
    implements LocationListener {
    /**
     * The static instance keeps whatever context register receives for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static final LocationTracker INSTANCE =
        new LocationTracker();

    public Context context;
    public boolean registered;
    public boolean updating;
    public LocationManager locationManager;
    /**
     * Non-null once loadLastLocation has run; its provider is a system one, "cached", "none" or
     * "manual", depending on where the fix came from.
     */
    public Location location;
    public LocationOverrideListener prefListener;

    public Looper looper;
    public SharedPreferences prefs;

    public LocationTracker() {
        this.prefListener = new LocationOverrideListener(this);
    }

    public final void register(Context context2) {
        this.context = context2;
        // Below API 23 no updates are requested at all; only the last known, cached or manual
        // location is loaded.
        if (Build.VERSION.SDK_INT >= 23) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (context2.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")
                == 0) {

                // Each provider is registered in its own try, so a missing or refused network
                // provider still leaves GPS registered.
                try {
                    LocationManager locationManager = this.locationManager;

                    locationManager.requestLocationUpdates("network", 120000L,
                        100.0f, this, this.looper);
                } catch (Throwable exc) {
                    Log.e("foo", "Could not register to receive Network Location updates.");
                }

                try {
                    LocationManager locationManager2 = this.locationManager;

                    locationManager2.requestLocationUpdates("gps", 120000L,
                        100.0f, this, this.looper);
                } catch (Throwable exc) {
                    Log.e("foo", "Could not register to receive GPS Location updates.");
                }
            }
        }
        // Runs even without permission, since loadLastLocation catches the SecurityException
        // itself.
        this.loadLastLocation();
    }

    public final void loadLastLocation() {

        try {
            // The network fix is preferred; GPS is asked only when network has no stored fix.
            this.location = locationManager.getLastKnownLocation("network");
            if (this.location == null) {
                this.location = locationManager.getLastKnownLocation("gps");
            }
        } catch (SecurityException ex) {
            Log.e("foo", ex.getMessage());
            this.location = null;
        }

        // Fallback order: cached preference values, else an empty Location at 0,0 that the manual
        // check below then replaces.
        if (this.location == null) {
            // Only the latitude key is checked; a missing longitude or altitude reads as 0.
            if (this.prefs.contains("last_latitude")) {
                this.location = new Location("cached");
                this.location.setLatitude((double)this.prefs.getFloat("last_latitude", 0.0f));
                this.location.setLongitude((double)this.prefs.getFloat("last_longitude", 0.0f));
                this.location.setAltitude((double)this.prefs.getFloat("last_altitude", 0.0f));
            } else {
                this.location = new Location("none");
            }

        }
        final boolean booleanExtra = this.prefs.getBoolean("overrideLocation", false);
        // A fix at exactly 0,0 is treated as no fix, so with no cache and no override the manual
        // coordinates still apply (0,0 if unset) and the provider becomes manual.
        if (booleanExtra || (this.location.getLatitude() == 0.0 && this.location.getLongitude() == 0.0)) {
            this.location.setLatitude((double)this.prefs.getFloat("manualLatitude", 0.0f));
            this.location.setLongitude((double)this.prefs.getFloat("manualLongitude", 0.0f));
            this.location.setProvider("manual");
        }
    }

    @Override
    public final void onLocationChanged(final Location location) {
        // With the override on, incoming fixes are dropped entirely, so the manual coordinates
        // stay in place.
        if (!this.prefs.getBoolean("overrideLocation", false)) {
            this.location = location;
            final SharedPreferences.Editor edit = this.prefs.edit();
            // Stored as floats, so cached coordinates keep only about seven significant digits of
            // the double values.
            edit.putFloat("last_longitude", (float)this.location.getLongitude());
            edit.putFloat("last_latitude", (float)this.location.getLatitude());
            edit.putFloat("last_altitude", (float)this.location.getAltitude());
            // apply writes in the background, so the location callback is not blocked by disk I/O.
            edit.apply();
        }
    }

    @Override
    public final void onProviderDisabled(final String s) {
    }

    @Override
    public final void onProviderEnabled(final String s) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!this.prefs.getBoolean("overrideLocation", false)) {
                if (this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                    // Takes the newly enabled provider's last fix, if it has one, without caching
                    // it in preferences as onLocationChanged does.
                    final Location lastKnownLocation = this.locationManager.getLastKnownLocation(s);
                    if (lastKnownLocation != null) {
                        this.location = lastKnownLocation;
                    }
                }
            }
        }
    }

    @Override
    public final void onStatusChanged(final String s, final int n, final Bundle bundle) {
    }
}
