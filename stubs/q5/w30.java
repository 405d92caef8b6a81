// Stand-in for the Mobile Ads SDK (the wrapper that carries a native ad listener to a loader).
package q5;

import y4.b_2;

public final class w30 {
    public w30(b_2.c_2 listener) {
    }
}
