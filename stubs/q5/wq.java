// Stand-in for the Mobile Ads SDK (a native loader's state: its ad listener, none when empty).
package q5;

public final class wq {
    public vm listener;
}
