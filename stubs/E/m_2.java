// Stand-in for FirebaseMessaging.getToken's job (kind 4): completes the source with the local token.
package E;

import com.google.firebase.messaging.FirebaseMessaging;

public final class m_2 implements Runnable {
    final s1.i_2 source;

    public m_2(int kind, FirebaseMessaging messaging, s1.i_2 source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.c(FirebaseMessaging.k.token);
    }
}
