// Stand-in for AndroidX core's NotificationManagerCompat.
package platform;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationAccess {
    /**
     * Public here; the library keeps it private.
     */
    public final NotificationManager manager;

    public NotificationAccess(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
