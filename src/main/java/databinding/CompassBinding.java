/*
 * Inflates the compass layout without a parent and keeps its direction text and dial image for the
 * caller to update.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

/**
 * View binding of layout compass.
 */
public final class CompassBinding {
    public final View root;
    public final TextView directionText;
    public final ImageView compassDial;

    private CompassBinding(View root) {
        this.root = root;
        directionText = root.findViewById(R.id.directionText);
        compassDial = root.findViewById(R.id.compassDial);
    }

    public static CompassBinding inflate(LayoutInflater inflater) {
        // Unlike ActivityCameraBinding, the root stays a plain View, so any top element type works
        // here.
        return new CompassBinding(inflater.inflate(R.layout.compass, null, false));
    }
}
