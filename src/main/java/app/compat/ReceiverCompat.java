/*
 * Thin wrappers over Context for starting a foreground service and registering a receiver, where
 * one flag bit turns into an app-private broadcast permission.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverCompat {
    public static ComponentName startForegroundService(
        Context context,
        Intent intent
    ) {
        return context.startForegroundService(intent);
    }

    public static Intent registerReceiver(
        Context context,
        BroadcastReceiver receiver,
        IntentFilter filter,
        String broadcastPermission,
        Handler scheduler,
        int flags
    ) {
        // With bit 4 set and no permission given, the receiver is guarded by
        // <package>.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION; the app must hold it itself (result
        // 0, granted) or registration fails with a RuntimeException, and the flags are then not
        // passed on.
        if((flags & 4) != 0 && broadcastPermission == null) {
            broadcastPermission = context.getPackageName()
                + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if(
                PermissionChecker.checkPermissionAndAppOp(
                    context,
                    broadcastPermission
                ) != 0
            )
                throw new RuntimeException("Permission " + broadcastPermission
                    + " is required by your application to receive broadcasts,"
                    + " please add it to your manifest");
            return context.registerReceiver(
                receiver,
                filter,
                broadcastPermission,
                scheduler
            );
        }
        // Otherwise only bit 1 survives: flags 6 with a permission given passes 0.
        return context.registerReceiver(
            receiver,
            filter,
            broadcastPermission,
            scheduler,
            flags & 1
        );
    }
}
