// Stand-in for the coroutine continuation that a Tasks success listener resumes (see
// app.listeners.LocationUpdateListener.onSuccess).
package e8;

public interface e_2<T> extends k0_2.a_2 {
    void a(T value);
}
