// Stand-in for FirebaseMessaging.getToken's job (kind 4): completes the source with the local token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetTokenRunnable implements Runnable {
    final TaskCompletionSource source;

    public GetTokenRunnable(int kind, FirebaseMessaging messaging, TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.task.setResult(FirebaseMessaging.store.token);
    }
}
