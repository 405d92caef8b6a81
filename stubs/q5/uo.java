// Stand-in for the Mobile Ads SDK (a banner's loaded ad).
package q5;

import android.os.RemoteException;

public final class uo {
    public boolean paused;

    /** Pauses the ad. */
    public void C() throws RemoteException {
        paused = true;
    }
}
