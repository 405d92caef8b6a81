// Stand-in for the Mobile Ads SDK (the ad client; nothing of it is called).
package q5;

public final class xn {
}
