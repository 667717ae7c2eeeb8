// Stand-in for remote config's ConfigCacheClient, kept in memory.
package S2;

import s1.p_2;

public final class ConfigCacheClient {
    public g_2 a;

    public p_2 e(g_2 container) {
        a = container;
        return Y3.c.s(container);
    }

    public p_2 b() {
        return Y3.c.s(a);
    }
}
