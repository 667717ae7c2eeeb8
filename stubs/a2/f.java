// Stand-in for FirebaseApp: one per running application, each component made once on first use.
package a2;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

public final class f {
    static f app;
    public final Context context;
    final Map<Class<?>, Object> components = new HashMap<>();

    f(Context context) {
        this.context = context;
    }

    public static synchronized f c() {
        Context current = ActivityThread.currentApplication();
        if (app == null || app.context != current) app = new f(current);
        return app;
    }

    public synchronized <T> T b(Class<T> type) {
        return type.cast(components.computeIfAbsent(type,
                k -> k == R2.j_2.class ? new R2.j_2(context) : new FirebaseMessaging()));
    }
}
