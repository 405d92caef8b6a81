/*
 * Sorts Satellite objects by orbital position from highest to lowest; swapping the arguments to
 * Float.compare reverses ascending order, which puts NaN first.
 */
package app.pelrelin;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.Satellite;

import java.util.Comparator;

public final class DescendingValueComparator implements Comparator {
    public static final DescendingValueComparator INSTANCE = new DescendingValueComparator();

    @Override
    public final int compare(Object x, Object y) {
        return Float.compare(((Satellite)y).orbitalPosition, ((Satellite)x).orbitalPosition);
    }
}
