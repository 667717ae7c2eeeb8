// Stand-in for remote config's success continuations (kinds 9, 10): each gives a task done with null.
package H0;

import java.util.function.Function;

import s1.p_2;

public final class t_2 implements Function<Object, p_2> {
    public t_2(int kind) {
    }

    @Override
    public p_2 apply(Object result) {
        return Y3.c.s(null);
    }
}
