// Stand-in for the Mobile Ads SDK (the ad size helper; nothing of it is called).
package q5;

public final class ws1 {
}
