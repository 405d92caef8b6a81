package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;

import java.util.List;

/**
 * Geostationary look angles and small drawing and camera helpers of the AR view.
 */
public final class GeoCalculator {
    /** Earth's equatorial radius and the geostationary orbit radius, in km. */
    private static final double EARTH_RADIUS = 6378.137;
    private static final double ORBIT_RADIUS = 42164.0;

    /** Where to point: azimuth in degrees from true north (0..360), elevation in degrees. */
    public static final class LookAngle {
        public final double azimuth;
        public final double elevation;

        public LookAngle(double azimuth, double elevation) {
            this.azimuth = azimuth;
            this.elevation = elevation;
        }
    }

    /**
     * Look angle from the given place (degrees, east positive) to the geostationary satellite at
     * orbitalPosition (degrees, east positive), on a spherical earth.
     */
    public static LookAngle calculateLookAngle(double latitude, double longitude, double orbitalPosition) {
        double lat = Math.toRadians(latitude);
        double lon = Math.toRadians(longitude);
        double sat = Math.toRadians(orbitalPosition);
        // Vector from the observer to the satellite, earth-centred coordinates.
        double dx = ORBIT_RADIUS * Math.cos(sat) - EARTH_RADIUS * Math.cos(lat) * Math.cos(lon);
        double dy = ORBIT_RADIUS * Math.sin(sat) - EARTH_RADIUS * Math.cos(lat) * Math.sin(lon);
        double dz = -EARTH_RADIUS * Math.sin(lat);
        // The same vector in the observer's east, north and up directions.
        double east = -Math.sin(lon) * dx + Math.cos(lon) * dy;
        double north = -Math.sin(lat) * Math.cos(lon) * dx - Math.sin(lat) * Math.sin(lon) * dy + Math.cos(lat) * dz;
        double up = Math.cos(lat) * Math.cos(lon) * dx + Math.cos(lat) * Math.sin(lon) * dy + Math.sin(lat) * dz;
        double azimuth = (Math.toDegrees(Math.atan2(east, north)) + 360.0) % 360.0;
        double elevation = Math.toDegrees(Math.atan2(up, Math.hypot(east, north)));
        return new LookAngle(azimuth, elevation);
    }

    /** Draws a translucent dark band from top to bottom across width, behind text; keeps the paint's colour. */
    public static void drawBackground(int top, int width, int bottom, Canvas canvas, Paint paint) {
        int color = paint.getColor();
        paint.setColor(0x80000000);
        canvas.drawRect(0, top, width, bottom, paint);
        paint.setColor(color);
    }

    /**
     * The size nearest in height to w x h among those whose aspect ratio is within 0.1 of it
     * (either orientation), or among all sizes when none is; null for no sizes.
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int w, int h) {
        double targetRatio = (double) Math.max(w, h) / Math.min(w, h);
        int targetHeight = Math.min(w, h);
        Camera.Size optimal = null;
        for (int pass = 0; optimal == null && pass < 2; pass++) {
            int bestDiff = Integer.MAX_VALUE;
            for (Camera.Size size : sizes) {
                double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
                if (pass == 0 && Math.abs(ratio - targetRatio) > 0.1) {
                    continue;
                }
                int diff = Math.abs(Math.min(size.width, size.height) - targetHeight);
                if (diff < bestDiff) {
                    optimal = size;
                    bestDiff = diff;
                }
            }
        }
        return optimal;
    }
}
