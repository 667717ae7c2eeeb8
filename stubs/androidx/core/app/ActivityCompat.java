// Stand-in for AndroidX ActivityCompat.requireViewById.
package androidx.core.app;

import android.app.Activity;

/**
 * Calls Activity.requireViewById directly, without AndroidX's findViewById fallback for platforms
 * before API 28.
 */
public final class ActivityCompat {
    public static Object requireViewById(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
