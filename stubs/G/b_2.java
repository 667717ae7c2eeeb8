// Stand-in for AndroidX DrawableCompat.setTint.
package G;

import android.graphics.drawable.Drawable;

public final class b_2 {
    public static void g(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
