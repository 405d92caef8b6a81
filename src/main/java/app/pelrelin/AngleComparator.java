/*
 * Orders Satellite objects by orbital position through one shared stateless instance, for sort
 * calls that take a raw Comparator.
 */
package app.pelrelin;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.Satellite;

import java.util.Comparator;

public final class AngleComparator implements Comparator {
    public static final AngleComparator INSTANCE = new AngleComparator();

    // Positive angles come before negative ones; otherwise ascending order.
    @Override
    public final int compare(Object x, Object y) {
        float f = ((Satellite)x).orbitalPosition;
        float f2 = ((Satellite)y).orbitalPosition;
        // Zero counts as neither sign, so 0 against -5 falls through to ascending order and -5
        // sorts first, while 10 against -20 returns -1 and 10 sorts first.
        if (f > 0.0f && f2 < 0.0f) {
            return -1;
        }
        if (f < 0.0f && f2 > 0.0f) {
            return 1;
        }
        float f3 = ((Satellite)x).orbitalPosition;
        float f4 = ((Satellite)y).orbitalPosition;
        return f3 > f4 ? 1 : (f4 <= f3 ? 0 : -1);
    }
}
