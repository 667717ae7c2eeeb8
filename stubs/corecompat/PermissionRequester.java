// Stand-in for AndroidX core's ActivityCompat.requestPermissions.
package corecompat;

import android.app.Activity;

public final class PermissionRequester {
    /**
     * Skips ActivityCompat's rejection of null or empty permission names.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
