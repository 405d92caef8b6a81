// Stand-in for the Play services Tasks API (a Task): the real client talks to Google Play services,
// which Robolectric lacks. Holds a result and hands it to completion listeners on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class PendingTask<T> {
    private final T result;

    public PendingTask(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    /** Adds a completion listener; like the real API it is called back on the main thread. */
    public PendingTask<T> b(CompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
