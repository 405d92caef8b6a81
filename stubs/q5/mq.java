// Stand-in for the Mobile Ads SDK (a banner view's ad client): i is its ad, set by the first load.
package q5;

public final class mq {
    public uo i;
}
