/*
 * Watches shared preferences and sets overlayDirty on the AR view only when the satList key
 * changes; a change to any other key leaves the view untouched.
 */
package app.pelrelin;

import android.content.SharedPreferences;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ArAlignmentView;

import java.util.Objects;

public final class SatListChangeListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ArAlignmentView arView;

    public SatListChangeListener(ArAlignmentView arView) {
        this.arView = arView;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ArAlignmentView arView = this.arView;
        Objects.requireNonNull(arView);
        if (str.equals("satList")) {
            arView.overlayDirty = true;
        }
    }
}
