package messages;

import android.view.View;
import android.widget.Toast;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

/**
 * Tells the user, as a toast on the view's context, that the picture could not be saved.
 */
public final class PhotoErrorMessage implements Runnable {
    public final View view;
    public final String message;
    public final int duration;

    public PhotoErrorMessage(View view, String message, int duration) {
        this.view = view;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(view.getContext(),
            view.getContext().getString(R.string.error_saving_picture, message), duration).show();
    }
}
