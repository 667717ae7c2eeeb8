// Stand-in for AndroidX WindowDecorActionBar (never made: the theme has no decor action bar).
package androidx.appcompat.app;

public final class WindowDecorActionBar extends ActionBar {
}
