// Stand-in for the token listener (kind 2): logs the messaging token.
package j2;

import android.util.Log;

import com.google.android.gms.tasks.TaskImpl;
import tasks.CompleteListener;

public final class b_2 implements CompleteListener {
    public b_2(int kind) {
    }

    @Override
    public void onComplete(TaskImpl task) {
        Log.d("FirebaseMessaging", "Token: " + task.result);
    }
}
