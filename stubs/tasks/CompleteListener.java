// Stand-in for the Play services Tasks API's completion listener (see PendingTask).
package tasks;

public interface CompleteListener<T> {
    void onComplete(PendingTask<T> task);
}
