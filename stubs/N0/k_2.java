// Stand-in for remote config's fetch continuation: there is no server, so nothing is fetched and the defaults stay.
package N0;

import java.util.HashMap;
import java.util.function.Function;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public final class k_2 implements Function<TaskImpl, TaskImpl> {
    public k_2(S2.j_2 handler, long minimumFetchInterval, HashMap<String, String> headers) {
    }

    @Override
    public TaskImpl apply(TaskImpl cached) {
        return Tasks.forResult(null);
    }
}
