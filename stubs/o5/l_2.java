// Stand-in for the Google Maps client's map view resume step, under the name the app calls it by.
package o5;

public final class l_2 implements Runnable {
    private final a6.h_2 helper;

    public l_2(a6.h_2 helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.a.onResume();
    }
}
