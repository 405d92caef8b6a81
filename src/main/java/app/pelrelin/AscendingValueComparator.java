/*
 * Sorts Satellite objects by orbital position from lowest to highest, using Float.compare so NaN
 * and signed zeros get a consistent total order.
 */
package app.pelrelin;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.Satellite;

import java.util.Comparator;

public final class AscendingValueComparator implements Comparator {
    public static final AscendingValueComparator INSTANCE = new AscendingValueComparator();

    @Override
    public final int compare(Object x, Object y) {
        return Float.compare(((Satellite)x).orbitalPosition, ((Satellite)y).orbitalPosition);
    }
}
