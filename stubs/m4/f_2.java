// Stand-in for the Mobile Ads SDK (an ad size, in dp).
package m4;

public final class f_2 {
    /** Smart banner: full width, automatic height. */
    public static final f_2 i = new f_2(-1, -2);
    /** The fixed 320x50 banner. */
    public static final f_2 q = new f_2(320, 50);
    public final int width;
    public final int height;
    /** Marks the size as an anchored adaptive banner. */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
