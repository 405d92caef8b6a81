// Stand-in for the Mobile Ads SDK (the wrapper that carries an ad listener to a loader).
package q5;

import m4.c_2;

public final class vm {
    public final c_2 listener;

    public vm(c_2 listener) {
        this.listener = listener;
    }
}
