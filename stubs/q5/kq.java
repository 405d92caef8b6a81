// Stand-in for the Mobile Ads SDK (an ad request).
package q5;

public final class kq {
    public kq(jq builder) {
    }
}
