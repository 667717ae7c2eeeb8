// Stand-in for FirebaseRemoteConfig's activate step: the fetched values, or else the defaults, become active.
package R2;

import java.util.function.Function;

import s1.p_2;

public final class a_2 implements Function<Object, p_2> {
    final b_2 config;

    public a_2(b_2 config) {
        this.config = config;
    }

    @Override
    public p_2 apply(Object fetched) {
        S2.g_2 values = config.g.e.a;
        config.d = values != null ? values : config.f.a;
        return Y3.c.s(config.d != null);
    }
}
