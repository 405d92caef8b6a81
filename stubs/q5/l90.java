// Stand-in for the Mobile Ads SDK (holder of the ad size helper).
package q5;

public final class l90 {
    public static final ws1 b = new ws1();
}
