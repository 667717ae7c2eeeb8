// Stand-in for the token listener (kind 2): logs the messaging token.
package messaging;

import android.util.Log;

import com.google.android.gms.tasks.TaskImpl;
import tasks.CompleteListener;

public final class TokenListener implements CompleteListener {
    public TokenListener(int kind) {
    }

    @Override
    public void onComplete(TaskImpl task) {
        Log.d("FirebaseMessaging", "Token: " + task.result);
    }
}
