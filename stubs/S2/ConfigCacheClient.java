// Stand-in for remote config's ConfigCacheClient, kept in memory.
package S2;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public g_2 a;

    public TaskImpl e(g_2 container) {
        a = container;
        return Tasks.forResult(container);
    }

    public TaskImpl b() {
        return Tasks.forResult(a);
    }
}
