// Stand-in for FirebaseMessaging: no server; the token is made locally.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.DirectExecutor;

import java.util.concurrent.Executor;

public final class FirebaseMessaging {
    public static final Store store = new Store();
    public final Executor initExecutor = DirectExecutor.INSTANCE;

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return app.get(FirebaseMessaging.class);
    }
}
