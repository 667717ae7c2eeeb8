// Stand-in for FirebaseMessagingService: messages come only from a caller of onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.settings.BundleHolder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(BundleHolder message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
