// Stand-in for AndroidX core's notification channel helper: channel "notify_001".
package corecompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {
    public static void prepare() {
    }

    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel("notify_001", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
