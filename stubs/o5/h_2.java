// Stand-in for the Google Maps client's map view create step, under the name the app calls it by.
package o5;

import android.os.Bundle;

public final class h_2 implements Runnable {
    private final a6.h_2 helper;

    public h_2(a6.h_2 helper, Bundle savedState) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.a == null) {
            helper.a = new c_2(helper.view);
        }
    }
}
