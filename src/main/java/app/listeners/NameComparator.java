package app.listeners;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SelectSatelliteActivity;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.Satellite;

import java.util.Comparator;

/**
 * Orders Satellite items by name, ignoring case; any other element type throws
 * ClassCastException and a null name throws NullPointerException.
 */
public final class NameComparator implements Comparator {
    public static final NameComparator INSTANCE = new NameComparator();

    @Override
    public final int compare(Object o, Object o1) {
        Satellite first = (Satellite) o;
        Satellite second = (Satellite) o1;

        return String.CASE_INSENSITIVE_ORDER.compare(first.name, second.name);
    }
}
