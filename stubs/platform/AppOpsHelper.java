// Stand-in for AndroidX core's AppOpsManagerCompat.
package platform;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper {
    public static String permissionToOp(String permission) {
        // Forwards with no API-level check, unlike the compat class.
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T systemService(Context context, Class<T> type) {
        return context.getSystemService(type);
    }

    public static int noteOp(AppOpsManager manager, String op, String packageName) {
        return manager.noteProxyOpNoThrow(op, packageName);
    }
}
