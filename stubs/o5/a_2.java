// Stand-in for the Google Maps client's "map unavailable" notice, under the name the app calls it by.
package o5;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class a_2 {
    private a_2() {
    }

    /** Shows in the frame that no map could be made. */
    public static void b(FrameLayout frame) {
        TextView text = new TextView(frame.getContext());
        text.setText("Map unavailable");
        frame.addView(text);
    }
}
