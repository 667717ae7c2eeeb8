// Stand-in for Play services' OnCompleteListener.
package tasks;

import com.google.android.gms.tasks.TaskImpl;

public interface CompleteListener {
    void onComplete(TaskImpl task);
}
