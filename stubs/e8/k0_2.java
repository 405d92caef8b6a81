// Stand-in for the coroutine job types that a Tasks success listener is handed (see e_2).
package e8;

public final class k0_2 {
    private k0_2() {
    }

    public interface a_2 {
    }
}
