// Stand-in for Kotlin's TransformingSequence (kind 1): every element mapped by the function.
package o4;

import java.util.Iterator;
import java.util.function.Function;

public final class i_2 implements e_2 {
    private final e_2 source;
    private final Function<Object, Object> transform;

    public i_2(e_2 source, Function<Object, Object> transform, int kind) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<Object> it = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return transform.apply(it.next());
            }
        };
    }
}
