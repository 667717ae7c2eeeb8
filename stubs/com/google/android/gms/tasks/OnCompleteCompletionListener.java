// Stand-in for Play services' completion-listener entry: runs the listener on its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import tasks.CompleteListener;

public final class OnCompleteCompletionListener {
    public final Executor executor;
    public final CompleteListener listener;

    public OnCompleteCompletionListener(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(TaskImpl task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
