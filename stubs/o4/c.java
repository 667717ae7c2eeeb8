// Stand-in for the iterator of Kotlin's FilteringSequence.
package o4;

import java.util.Iterator;

public final class c implements Iterator<Object> {
    private final Iterator<Object> it;

    public c(Y3.k_2 sequence) {
        it = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }
}
