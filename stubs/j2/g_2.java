// Stand-in for the Mobile Ads SDK (an ad callback): c a failed load, d a loaded ad, b a shown ad.
package j2;

import m4.j_2;

public abstract class g_2 {
    public void b() {
    }

    public void c(j_2 error) {
    }

    public void d(Object ad) {
    }
}
