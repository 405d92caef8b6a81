/*
 * Supplies an OnInitializationCompleteListener for code that must pass one but has no work to do
 * once initialization reports its status.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared stateless instance; onInitializationComplete does nothing.
 */
public final class EmptyCallback implements OnInitializationCompleteListener {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }

}
