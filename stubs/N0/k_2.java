// Stand-in for remote config's fetch continuation: there is no server, so nothing is fetched and the defaults stay.
package N0;

import java.util.HashMap;
import java.util.function.Function;

import s1.p_2;

public final class k_2 implements Function<p_2, p_2> {
    public k_2(S2.j_2 handler, long minimumFetchInterval, HashMap<String, String> headers) {
    }

    @Override
    public p_2 apply(p_2 cached) {
        return Y3.c.s(null);
    }
}
