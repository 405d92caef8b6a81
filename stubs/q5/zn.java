// Stand-in for the Mobile Ads SDK (the client holder: f is the shared one, b its ad client).
package q5;

public final class zn {
    public static final zn f = new zn();
    public final xn b = new xn();
}
