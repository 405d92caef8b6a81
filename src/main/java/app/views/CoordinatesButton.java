package app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;

/**
 * The main screen's refresh button: shows the coordinates the finder works from.
 */
public final class CoordinatesButton extends AppCompatButton {
    public CoordinatesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Re-reads SatelliteActivity's current coordinates and shows them.
     */
    public void refresh() {
        setText(getContext().getString(R.string.main_coordinates, SatelliteActivity.latitude, SatelliteActivity.longitude));
    }
}
