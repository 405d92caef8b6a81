// Stand-in for the Mobile Ads SDK (a native ad): a() the call to action, b() the media, c() the star rating.
package y4;

import m4.k_2;

public abstract class b_2 {
    public abstract String a();

    public abstract k_2 b();

    public abstract Double c();

    /** Listener for loaded native ads. */
    public interface c_2 {
    }
}
