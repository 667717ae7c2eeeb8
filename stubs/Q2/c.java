// Stand-in for AndroidX AppBarConfiguration: the top-level destinations.
package Q2;

import java.util.Set;

public final class c {
    // Both destinations of this app are top-level, so nothing reads them.
    public c(Set<Integer> topLevelDestinations) {
    }
}
