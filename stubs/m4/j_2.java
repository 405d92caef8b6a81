// Stand-in for the Mobile Ads SDK (a load error): the stand-in serves no ads, so every load ends with one.
package m4;

public final class j_2 {
    /** The error message. */
    public final String b;

    public j_2(String b) {
        this.b = b;
    }

    @Override
    public String toString() {
        return b;
    }
}
