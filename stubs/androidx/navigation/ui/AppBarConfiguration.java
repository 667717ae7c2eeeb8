// Stand-in for AndroidX AppBarConfiguration: the top-level destinations.
package androidx.navigation.ui;

import java.util.Set;

public final class AppBarConfiguration {
    // Both destinations of this app are top-level, so nothing reads them.
    public AppBarConfiguration(Set<Integer> topLevelDestinations) {
    }
}
