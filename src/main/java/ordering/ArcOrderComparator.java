package ordering;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.Satellite;

import java.util.Comparator;

/**
 * Northern-hemisphere twin of AngleComparator: negative orbital positions come before positive
 * ones; otherwise descending order.
 */
public final class ArcOrderComparator implements Comparator {
    public static final ArcOrderComparator INSTANCE = new ArcOrderComparator();

    @Override
    public final int compare(Object x, Object y) {
        float f = ((Satellite) x).orbitalPosition;
        float f2 = ((Satellite) y).orbitalPosition;
        // Example: positions 30, -10, 5, -40 sort to -10, -40, 30, 5.
        if (f < 0.0f && f2 > 0.0f) {
            return -1;
        }
        if (f > 0.0f && f2 < 0.0f) {
            return 1;
        }
        return f > f2 ? -1 : (f < f2 ? 1 : 0);
    }
}
