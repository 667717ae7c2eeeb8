/*
 * Stores the proxy_retention flag given at construction in the proxy notification preferences once
 * the task it listens to succeeds; the success result itself is ignored.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.ProxyNotificationPreferences;

import tasks.SuccessListener;

public final class ProxyRetentionWriter implements SuccessListener {
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionWriter(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void onSuccess(Object o) {
        SharedPreferences.Editor edit = ProxyNotificationPreferences.getPreference(this.context).edit();
        edit.putBoolean("proxy_retention", this.proxyRetention);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so nothing reports whether the write succeeded.
        edit.apply();
    }
}
