// Stand-in for the Google Maps client's marker, under the name the app calls it by.
package c6;

public final class e_2 {
    /** The marker on the map. */
    public final w5.l_2 a;

    public e_2(w5.l_2 delegate) {
        this.a = delegate;
    }
}
