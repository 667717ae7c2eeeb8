// Stand-in for remote config's ConfigFetchHandler (no server to fetch from).
package S2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class j_2 {
    public static final long i = 43200L;
    public final o_2 g;
    public final Map<String, String> h = new HashMap<>();
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final Executor c_2 = i2.i_2.INSTANCE;

    public j_2(Context context) {
        g = new o_2(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
    }
}
