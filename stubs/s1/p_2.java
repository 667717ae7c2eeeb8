// Stand-in for Play services' Task: completes once, then hands itself to each queued listener on its executor.
package s1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class p_2 {
    public final Queue b = new Queue();
    public boolean complete;
    public Object result;

    public final class Queue {
        final List<m_2> listeners = new ArrayList<>();

        public void f(m_2 listener) {
            synchronized (p_2.this) {
                listeners.add(listener);
            }
        }
    }

    public void c(Object result) {
        synchronized (this) {
            this.result = result;
            complete = true;
        }
        q();
    }

    public void q() {
        List<m_2> due;
        synchronized (this) {
            if (!complete) return;
            due = new ArrayList<>(b.listeners);
            b.listeners.clear();
        }
        for (m_2 listener : due) listener.c(this);
    }

    // continueWithTask: the new task completes with the result of the task the continuation returns
    public p_2 f(Executor executor, Function<p_2, p_2> continuation) {
        p_2 next = new p_2();
        b.f(new m_2(executor, task -> {
            p_2 inner = continuation.apply(task);
            inner.b.f(new m_2(i2.i_2.INSTANCE, done -> next.c(done.result)));
            inner.q();
        }));
        q();
        return next;
    }

    // onSuccessTask (these tasks never fail)
    public p_2 k(Executor executor, Function<Object, p_2> continuation) {
        return f(executor, task -> continuation.apply(task.result));
    }
}
