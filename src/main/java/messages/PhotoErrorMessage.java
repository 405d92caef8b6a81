package messages;

import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import util.ErrorPoster;

/**
 * Tells the user, as a toast on the view's context, that the picture could not be saved.
 */
public final class PhotoErrorMessage extends ErrorPoster {
    public PhotoErrorMessage(View view, String message, int duration) {
        super(view, view.getContext().getString(R.string.error_saving_picture, message), duration);
    }
}
