package app.ads;

import q4.b_2;

/**
 * Shared stateless instance; a() does nothing.
 */
public final class EmptyCallback implements b_2{
    public static final EmptyCallback INSTANCE = new EmptyCallback();
    @Override
    public final void a() {
    }

}
