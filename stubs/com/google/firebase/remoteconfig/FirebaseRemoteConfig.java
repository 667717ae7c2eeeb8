// Stand-in for FirebaseRemoteConfig: defaults, fetched (never, no server) and activated values; isSnowfallEnabled() = snow flag.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor = DirectExecutor.INSTANCE;
    public ConfigContainer activatedConfigs;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(context);
    }

    // getBoolean("snowfall_enabled") on the activated values: false until activation
    public boolean isSnowfallEnabled() {
        return activatedConfigs != null && "true".equals(activatedConfigs.configsJson.optString("snowfall_enabled"));
    }
}
