/*
 * Builds a Satellite from the string, float and flag arguments and stores it in the given map
 * under the Float n, not under the string.
 */
package app.pelrelin;

import java.util.Map;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.Satellite;

public final class EntryPutter {
    public static void putEntry(final String key, final float value, final boolean bl, final Map hashMap, final Float n) {
        hashMap.put(n, new Satellite(key, value, bl));
    }
}
