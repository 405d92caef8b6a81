// Stand-in for the Mobile Ads SDK (a video controller).
package m4;

public final class o {
    /** Lock guarding b. */
    public final Object a = new Object();
    /** The video attached to the media, or null when it has none. */
    public Object b;
    public a_2 lifecycleCallbacks;

    /** Sets the video lifecycle callbacks. */
    public void a(a_2 callbacks) {
        this.lifecycleCallbacks = callbacks;
    }

    public abstract static class a_2 {
        public abstract void a();
    }
}
