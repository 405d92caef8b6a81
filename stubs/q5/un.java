// Stand-in for the Mobile Ads SDK (the call that creates a native loader builder).
package q5;

import android.content.Context;

public final class un {
    public un(xn client, Context context, String adUnitId, d10 adapterCreator) {
    }

    /** Creates the loader builder. */
    public qo d(Context context, boolean remote) {
        return new qo();
    }
}
