package messages;

import android.view.View;
import android.widget.Toast;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

/**
 * Tells the user, as a toast on the view's context, that the camera preview could not be started.
 */
public final class PreviewErrorMessage implements Runnable {
    public final View view;
    public final String message;
    public final int duration;

    public PreviewErrorMessage(View view, String message, int duration) {
        this.view = view;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(view.getContext(),
            view.getContext().getString(R.string.error_starting_preview, message), duration).show();
    }
}
