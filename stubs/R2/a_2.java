// Stand-in for FirebaseRemoteConfig's activate step: the fetched values, or else the defaults, become active.
package R2;

import java.util.function.Function;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public final class a_2 implements Function<Object, TaskImpl> {
    final b_2 config;

    public a_2(b_2 config) {
        this.config = config;
    }

    @Override
    public TaskImpl apply(Object fetched) {
        S2.g_2 values = config.g.e.a;
        config.d = values != null ? values : config.f.a;
        return Tasks.forResult(config.d != null);
    }
}
