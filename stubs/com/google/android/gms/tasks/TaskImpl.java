// Stand-in for Play services' Task implementation: completes once, then hands itself to each queued listener on its executor.
package com.google.android.gms.tasks;

import com.google.firebase.concurrent.DirectExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class TaskImpl {
    public final Queue listenerQueue = new Queue();
    public boolean complete;
    public Object result;

    public final class Queue {
        final List<OnCompleteCompletionListener> listeners = new ArrayList<>();

        public void add(OnCompleteCompletionListener listener) {
            synchronized (TaskImpl.this) {
                listeners.add(listener);
            }
        }
    }

    /**
     * A second call overwrites the result and flushes again, while Play services throws if the
     * task is already complete.
     */
    public void setResult(Object result) {
        synchronized (this) {
            this.result = result;
            complete = true;
        }
        flushIfComplete();
    }

    public void flushIfComplete() {
        List<OnCompleteCompletionListener> due;
        synchronized (this) {
            if (!complete) return;
            due = new ArrayList<>(listenerQueue.listeners);
            listenerQueue.listeners.clear();
        }
        for (OnCompleteCompletionListener listener : due) listener.onComplete(this);
    }

    // continueWithTask: the new task completes with the result of the task the continuation returns
    public TaskImpl continueWithTask(Executor executor, Function<TaskImpl, TaskImpl> continuation) {
        TaskImpl next = new TaskImpl();
        listenerQueue.add(new OnCompleteCompletionListener(executor, task -> {
            TaskImpl inner = continuation.apply(task);
            // Only the result is passed on; Play services also passes on failure and cancellation.
            inner.listenerQueue.add(new OnCompleteCompletionListener(DirectExecutor.INSTANCE, done -> next.setResult(done.result)));
            inner.flushIfComplete();
        }));
        flushIfComplete();
        return next;
    }

    // onSuccessTask (these tasks never fail)
    public TaskImpl onSuccessTask(Executor executor, Function<Object, TaskImpl> continuation) {
        return continueWithTask(executor, task -> continuation.apply(task.result));
    }
}
