// Stand-in for AndroidX WindowDecorActionBar (never made: the theme has no decor action bar).
package e;

public final class F_2 extends f1.g_2 {
}
