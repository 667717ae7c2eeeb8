// Stand-in for Kotlin's generateSequence(seed, next): seed, next(seed), ... until null.
package o4;

import java.util.Iterator;
import java.util.function.Function;

public final class f {
    public static e_2 K(Object seed, Function<Object, Object> next) {
        return () -> new Iterator<Object>() {
            private Object current = seed;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public Object next() {
                Object result = current;
                current = next.apply(current);
                return result;
            }
        };
    }
}
