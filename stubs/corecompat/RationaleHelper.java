// Stand-in for AndroidX core's ActivityCompat.shouldShowRequestPermissionRationale.
package corecompat;

import android.app.Activity;

public final class RationaleHelper {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Calls the Activity method directly, with no API-level check, unlike ActivityCompat,
        // which returns false on older releases.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
