// Stand-in for the Mobile Ads SDK (the mediation adapter creator; nothing of it is called).
package q5;

public final class d10 {
}
