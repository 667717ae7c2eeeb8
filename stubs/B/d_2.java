// Stand-in for AndroidX ActivityCompat.requireViewById.
package B;

import android.app.Activity;

public final class d_2 {
    public static Object a(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
