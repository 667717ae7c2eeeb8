// Stand-in for FirebaseApp: one per running application, each component made once on first use.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    static FirebaseApp app;
    public final Context context;
    final Map<Class<?>, Object> components = new HashMap<>();

    FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp getInstance() {
        Context current = ActivityThread.currentApplication();
        // Unlike Firebase, which throws when the default app was never initialized, this stub
        // makes one on demand.
        if (app == null || app.context != current) app = new FirebaseApp(current);
        return app;
    }

    public synchronized <T> T get(Class<T> type) {
        return type.cast(components.computeIfAbsent(type,
                k -> k == RemoteConfigComponent.class ? new RemoteConfigComponent(context) : new FirebaseMessaging()));
    }
}
