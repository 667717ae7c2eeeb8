// Stand-in for Kotlin's Sequence.
package o4;

import java.util.Iterator;

public interface e_2 {
    Iterator<Object> iterator();
}
