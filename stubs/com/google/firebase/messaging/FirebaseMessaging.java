// Stand-in for FirebaseMessaging: no server; the token is made locally.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

public final class FirebaseMessaging {
    public static final A1.j_2 k = new A1.j_2();
    public final Executor f = i2.i_2.INSTANCE;

    public static FirebaseMessaging getInstance(a2.f app) {
        return app.b(FirebaseMessaging.class);
    }
}
