// Stand-in for FirebaseMessaging.getToken's job (kind 4): completes the source with the local token.
package E;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class m_2 implements Runnable {
    final TaskCompletionSource source;

    public m_2(int kind, FirebaseMessaging messaging, TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.task.setResult(FirebaseMessaging.k.token);
    }
}
