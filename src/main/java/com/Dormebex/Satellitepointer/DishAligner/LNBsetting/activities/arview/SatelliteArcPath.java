/*
 * Builds a Path that draws the geostationary arc as seen from one latitude and longitude. It
 * collects satellites at or above the horizon, together with placeholder positions, sorts them
 * along the arc and joins them with segments. Each segment's x step is the scaled change in
 * azimuth and its y step is the scaled change in elevation. Selected satellites get a small
 * circle, and their points are kept in markerPoints. All the work happens in the constructor, with
 * lastPoint and lastAngle carrying the previous step's state.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import app.pelrelin.AngleComparator;
import app.pelrelin.AscendingValueComparator;
import app.pelrelin.DescendingValueComparator;
import app.pelrelin.LocationTracker;

import ordering.ArcOrderComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public final class SatelliteArcPath {
    public final double latitude;
    public final double longitude;
    public final Paint paint;
    public final float horizontalScale;
    public final float verticalScale;
    /**
     * Satellites with elevation at or above zero from the constructor's coordinates, in the
     * comparator's order after sorting.
     */
    public final ArrayList visibleSatellites;
    public final Path path;
    /**
     * Only selected satellites, mapped to their point in path coordinates.
     */
    public final HashMap<Satellite, PointF> markerPoints;
    public boolean northernHemisphere;
    /**
     * Holds the highest elevation in degrees at first, then becomes the starting y: a maximum of
     * 40° with verticalScale 10 gives 430.
     */
    public double baseline;
    public GeoCalculator.LookAngle firstLookAngle;
    public int lastX;
    public PointF lastPoint;
    public PointF lastAngle;

    public SatelliteArcPath(double latitude, double longitude, Paint paint, float horizontalScale, float verticalScale) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Copied, so the style and width set below do not touch the caller's Paint.
        this.paint = new Paint(paint);
        this.horizontalScale = horizontalScale;
        this.verticalScale = verticalScale;
        Comparator comparator;
        // sort order depends on the hemisphere and the longitude range
        if (latitude > 0.0) {
            this.northernHemisphere = true;
            // Longitudes from -90 to 90 inclusive use one comparator per hemisphere, and wider
            // longitudes use another; latitude exactly 0 counts as southern.
            comparator = !(longitude < -90.0) && !(longitude > 90.0) ? DescendingValueComparator.INSTANCE : ArcOrderComparator.INSTANCE;
        } else {
            comparator = !(longitude < -90.0) && !(longitude > 90.0) ? AscendingValueComparator.INSTANCE : AngleComparator.INSTANCE;
        }
        this.visibleSatellites = new ArrayList();
        LocationTracker tracker = LocationTracker.INSTANCE;
        // The placeholders are filtered against the tracker's current location, not against the
        // constructor's coordinates.
        double currentLatitude = tracker.location.getLatitude();
        double currentLongitude = tracker.location.getLongitude();
        // placeholder positions along the arc, kept only when above the horizon at the current location
        ArrayList<Satellite> candidates = new ArrayList<Satellite>();
        candidates.add(new Satellite("Fake1", -174.0f, false));
        candidates.add(new Satellite("Fake2", -171.0f, false));
        candidates.add(new Satellite("Fake3", -168.0f, false));
        candidates.add(new Satellite("Fake4", -165.0f, false));
        candidates.add(new Satellite("Fake5", -162.0f, false));
        candidates.add(new Satellite("Fake6", -159.0f, false));
        candidates.add(new Satellite("Fake7", -156.0f, false));
        candidates.add(new Satellite("Fake8", -153.0f, false));
        candidates.add(new Satellite("Fake9", -150.0f, false));
        candidates.add(new Satellite("Fake10", -147.0f, false));
        candidates.add(new Satellite("Fake11", -144.0f, false));
        candidates.add(new Satellite("Fake12", -141.0f, false));
        Iterator<Satellite> iterator = candidates.iterator();
        while (iterator.hasNext()) {
            if (GeoCalculator.calculateLookAngle(currentLatitude, currentLongitude, iterator.next().orbitalPosition).elevation < 0.0) {
                iterator.remove();
            }
        }
        // Real satellites are appended after the filtering, and every candidate is checked again
        // against the constructor's coordinates.
        candidates.addAll(Satellite.getSatellites().values());
        for (Satellite satellite : candidates) {
            GeoCalculator.LookAngle lookAngle = GeoCalculator.calculateLookAngle(latitude, longitude, satellite.orbitalPosition);
            double elevation = lookAngle.elevation;
            // Written as a negation so that a NaN elevation is skipped as well.
            if (!(elevation >= 0.0)) continue;
            if (elevation > this.baseline) {
                this.baseline = elevation;
            }
            this.visibleSatellites.add(satellite);
        }
        // With no visible satellite, the baseline stays 0 and the start y is 30.
        this.baseline = this.baseline * (double)verticalScale + 30.0;
        Collections.sort(this.visibleSatellites, comparator);
        this.markerPoints = new HashMap();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(1.7f);
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(1.0f, 1.0f);
        // The arc starts at the left edge at the baseline height.
        path.moveTo(0.0f, (int)this.baseline);
        for (int index = 0; index < this.visibleSatellites.size(); ++index) {
            PointF point;
            Satellite satellite = (Satellite)this.visibleSatellites.get(index);
            GeoCalculator.LookAngle lookAngle = GeoCalculator.calculateLookAngle(this.latitude, this.longitude, satellite.orbitalPosition);
            if (this.firstLookAngle == null) {
                this.firstLookAngle = lookAngle;
            }
            PointF angle = new PointF((float)lookAngle.azimuth, (float)lookAngle.elevation);
            if (this.lastPoint == null) {
                // The first satellite sits at the start point; later ones are placed relative to
                // it.
                point = new PointF(0.0f, (int)this.baseline);
            } else {
                PointF previous = this.lastAngle;
                float deltaX;
                if (this.northernHemisphere) {
                    // A plain difference, which is negative when azimuth decreases along the
                    // sorted order.
                    deltaX = angle.x - previous.x;
                } else {
                    // azimuth wraps around 360 degrees
                    deltaX = previous.x < angle.x ? Math.abs(previous.x - angle.x) : Math.abs(previous.x - 360.0f) + angle.x;
                }
                // Screen y grows downward, so rising elevation moves the point up. With
                // horizontalScale 5, verticalScale 10, previous (170, 30) and current (175, 32), x
                // moves by 25 and y by -20.
                point = new PointF(this.horizontalScale * deltaX + this.lastPoint.x, this.lastPoint.y - this.verticalScale * (angle.y - previous.y));
            }
            path.lineTo(point.x, point.y);
            if (satellite.selected) {
                // The marker is a circle 3 dp in radius around the satellite's point.
                path.addCircle(point.x, point.y, ARViewActivity.Companion.dpToPx(3), Path.Direction.CW);
                this.markerPoints.put(satellite, point);
            }
            // addCircle moves the current point, so this returns to the satellite's point for the
            // next segment.
            path.moveTo(point.x, point.y);
            this.lastPoint = point;
            this.lastAngle = angle;
            // Truncated to an int, so fractional x is lost.
            this.lastX = (int)point.x;
        }
        this.path = path;
    }
}
