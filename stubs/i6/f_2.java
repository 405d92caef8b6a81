// Stand-in for the Play services Tasks API's success listener, under the name the app calls it by.
package i6;

public interface f_2<T> {
    void b(T result);
}
