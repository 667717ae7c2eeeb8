// Stand-in for AndroidX AppBarConfiguration: the top-level destinations.
package Q2;

import java.util.Set;

public final class c {
    public final Set<Integer> topLevelDestinations;

    public c(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }
}
