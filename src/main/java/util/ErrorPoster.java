package util;

import android.view.View;
import android.widget.Toast;

/**
 * Shows an error message as a toast on the view's context; posted to the UI thread.
 */
public class ErrorPoster implements Runnable {
    public final View view;
    public final String message;
    public final int duration;

    public ErrorPoster(View view, String message, int duration) {
        this.view = view;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(view.getContext(), message, duration).show();
    }
}
