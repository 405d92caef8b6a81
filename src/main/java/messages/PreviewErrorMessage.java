package messages;

import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import util.ErrorPoster;

/**
 * Tells the user, as a toast on the view's context, that the camera preview could not be started.
 */
public final class PreviewErrorMessage extends ErrorPoster {
    public PreviewErrorMessage(View view, String message, int duration) {
        super(view, view.getContext().getString(R.string.error_starting_preview, message), duration);
    }
}
