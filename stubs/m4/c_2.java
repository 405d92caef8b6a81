// Stand-in for the Mobile Ads SDK (an ad listener): the stand-in only ever calls c with a "no fill" error.
package m4;

public abstract class c_2 {
    /** Called when a load fails. */
    public void c(j_2 error) {
    }

    public void e() {
    }
}
