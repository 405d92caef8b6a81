// Stand-in for the Mobile Ads SDK (a native loader builder).
package q5;

import android.os.RemoteException;

public final class qo {
    private final wq loader = new wq();

    /** Adds the native ad listener; never called back, as the stand-in serves no ads. */
    public void r1(w30 listener) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void o1(vm listener) throws RemoteException {
        loader.listener = listener;
    }

    /** Builds the loader. */
    public vq b() throws RemoteException {
        return new vq(loader);
    }
}
