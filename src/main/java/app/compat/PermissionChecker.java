/*
 * Reports whether the running app holds a permission, answering with PackageManager result codes.
 * One path handles POST_NOTIFICATIONS before T by asking whether notifications are enabled,
 * falling back to reflection on AppOpsManager below N. The other path combines a runtime
 * permission check with the app-op mode mapped from the same permission. Both work on the current
 * process's pid and uid, keep no state between calls, and are static.
 */
package app.compat;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.SdkVersions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import platform.AppOpsApi29;
import platform.AppOpsHelper;
import platform.NotificationAccess;
import util.ObjectUtils;

public abstract class PermissionChecker {
    public static final Object NULL_SLOT_A = null;
    public static final Object NULL_SLOT_B = null;

    /**
     * Any permission other than POST_NOTIFICATIONS, or any permission when SdkVersions.isAtLeastT()
     * is true, gets a plain runtime check. Otherwise the answer comes from whether notifications are
     * enabled. A null permission throws before either path.
     */
    public static int checkNotificationPermission(
        Context context,
        String permission
    ) {
        if(permission == null)
            throw new NullPointerException("permission must be non-null");
        // POST_NOTIFICATIONS became a runtime permission in T, so from T on, and for every other
        // permission, the platform check is the whole answer.
        if(SdkVersions.isAtLeastT() || !TextUtils.equals(
            Manifest.permission.POST_NOTIFICATIONS,
            permission
        ))
            return context.checkPermission(
                permission,
                Process.myPid(),
                Process.myUid()
            );

        NotificationAccess notificationManagerCompat = new NotificationAccess(context);
        boolean areNotificationsEnabled;
        // From N the enabled flag is read straight from the manager; below N it is derived from
        // the notification app op.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            areNotificationsEnabled = notificationManagerCompat.manager
                .areNotificationsEnabled();
        else {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(
                Context.APP_OPS_SERVICE
            );
            ApplicationInfo appInfo = context.getApplicationInfo();

            String appPkg = context
                .getApplicationContext()
                .getPackageName();
            int uid = appInfo.uid;
            // Older platforms only expose the notification op through reflection
            try {
                // Any failure to find the class, method or field, or to invoke the method, lands
                // in the catch and counts as enabled, so the result is PERMISSION_GRANTED.
                Class<?> appOpsClass = Class.forName(
                    AppOpsManager.class.getName()
                );
                Method checkOpNoThrowMethod = appOpsClass
                    .getMethod(
                        "checkOpNoThrow",
                        Integer.TYPE, Integer.TYPE, String.class
                    );
                Field opPostNotificationValue = appOpsClass
                    .getDeclaredField("OP_POST_NOTIFICATION");

                // The field is static, so the object passed to get is ignored.
                int value =
                    (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; every other mode maps to disabled and so to
                // PERMISSION_DENIED.
                areNotificationsEnabled = (int) checkOpNoThrowMethod.invoke(
                    appOps,
                    value,
                    uid,
                    appPkg
                ) == AppOpsManager.MODE_ALLOWED;
            } catch(
                ClassNotFoundException
                | NoSuchMethodException
                | NoSuchFieldException
                | InvocationTargetException
                | IllegalAccessException
                | RuntimeException e
            ) { areNotificationsEnabled = true; }
        }
        return !areNotificationsEnabled
            ? PackageManager.PERMISSION_DENIED
            : PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Grants only when both the runtime permission and its app op allow it. A denied permission
     * returns PERMISSION_DENIED at once, a permission with no app op returns PERMISSION_GRANTED
     * after the first check, and an op that is not MODE_ALLOWED returns -2, which differs from
     * PERMISSION_DENIED so callers can tell the two kinds of denial apart.
     */
    public static int checkPermissionAndAppOp(
        Context context,
        String permission
    ) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();

        int permissionResult = context.checkPermission(
            permission,
            pid,
            uid
        );
        if(permissionResult == PackageManager.PERMISSION_DENIED)
            return PackageManager.PERMISSION_DENIED;

        String op = AppOpsHelper.permissionToOp(permission);
        if(op == null)
            return PackageManager.PERMISSION_GRANTED;
        // Without a package name the first package registered for the uid is used; a uid with no
        // packages is denied.
        if(packageName == null) {
            String[] packageNames = context
                .getPackageManager()
                .getPackagesForUid(uid);
            if(
                packageNames == null
                || packageNames.length <= 0
            ) return PackageManager.PERMISSION_DENIED;
            packageName = packageNames[0];
        }

        int callingUid = Process.myUid();
        String callingPkg = context.getPackageName();
        int opMode;
        AppOpsManager appOpsManager;

        // callingUid and uid both come from Process.myUid(), so the branch taken rests only on
        // whether callingPkg matches packageName.
        if(callingUid == uid && ObjectUtils.equal(
            callingPkg,
            packageName
        )) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                appOpsManager = AppOpsHelper.systemService(
                    context,
                    AppOpsManager.class
                );
                opMode = AppOpsHelper.noteOp(appOpsManager, op, packageName);
            } else {
                AppOpsManager appOpsManagerImpl = AppOpsApi29.appOpsManager(context);
                // From Q the op is first checked for the Binder calling uid; only when that gives
                // MODE_ALLOWED is it checked again for this uid under AppOpsApi29.opPackageName,
                // so both checks must allow it.
                opMode = AppOpsApi29.checkOpNoThrow(
                    appOpsManagerImpl,
                    op,
                    Binder.getCallingUid(),
                    packageName
                );
                if(opMode == AppOpsManager.MODE_ALLOWED)
                    opMode = AppOpsApi29.checkOpNoThrow(appOpsManagerImpl, op, uid, AppOpsApi29.opPackageName(context));
            }
        } else {
            appOpsManager = AppOpsHelper.systemService(
                context,
                AppOpsManager.class
            );
            opMode = AppOpsHelper.noteOp(appOpsManager, op, packageName);
        }

        return opMode == AppOpsManager.MODE_ALLOWED
            ? PackageManager.PERMISSION_GRANTED
            : -2; // PERMISSION_DENIED_APP_OP
    }
}
