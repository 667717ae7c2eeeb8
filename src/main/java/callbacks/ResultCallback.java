package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.subject.SubjectListFragment;

/**
 * Kind 14: the day page's notification-permission answer. Reminders are scheduled either way, so
 * there is nothing more to do with it.
 */
public final class ResultCallback implements ActivityResultCallback {
    public ResultCallback(int kind, SubjectListFragment fragment) {
    }

    @Override
    public void onActivityResult(Object granted) {
    }
}
