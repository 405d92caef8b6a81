// Stand-in for the Mobile Ads SDK (an initialization listener).
package q4;

public interface b_2 {
    void a();
}
