// Stand-in for AndroidX core's ContextCompat.getColor.
package compat;

import android.content.Context;

public final class ColorCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
