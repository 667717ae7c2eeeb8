// Stand-in for FirebaseRemoteConfig: defaults, fetched (never, no server) and activated values; a() = snow flag.
package R2;

import android.content.Context;

import java.util.concurrent.Executor;

import S2.ConfigCacheClient;

public final class b_2 {
    public final Context a;
    public final Executor c = i2.i_2.INSTANCE;
    public S2.g_2 d;
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final S2.j_2 g;

    public b_2(Context context) {
        a = context;
        g = new S2.j_2(context);
    }

    // getBoolean("snowfall_enabled") on the activated values: false until activation
    public boolean a() {
        return d != null && "true".equals(d.a.optString("snowfall_enabled"));
    }
}
