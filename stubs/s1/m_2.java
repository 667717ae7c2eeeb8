// Stand-in for Play services' completion-listener entry: runs the listener on its executor.
package s1;

import java.util.concurrent.Executor;

import tasks.CompleteListener;

public final class m_2 {
    public final Executor executor;
    public final CompleteListener listener;

    public m_2(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void c(p_2 task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
