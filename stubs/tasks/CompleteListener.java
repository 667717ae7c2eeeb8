// Stand-in for Play services' OnCompleteListener.
package tasks;

public interface CompleteListener {
    void onComplete(s1.p_2 task);
}
