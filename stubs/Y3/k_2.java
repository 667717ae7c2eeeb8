// Stand-in for Kotlin's FilteringSequence (kind 1): the non-null elements.
package Y3;

import o4.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class k_2 implements e_2 {
    private final e_2 source;

    public k_2(int kind, e_2 source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> kept = new ArrayList<>();
        source.iterator().forEachRemaining(element -> {
            if (element != null) {
                kept.add(element);
            }
        });
        return kept.iterator();
    }
}
