// Stand-in for remote config's ConfigCacheClient, kept in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public ConfigContainer cachedContainer;

    public TaskImpl put(ConfigContainer container) {
        // The container is kept only in memory, while Firebase's cache client also writes it to a
        // file.
        cachedContainer = container;
        return Tasks.forResult(container);
    }

    public TaskImpl get() {
        return Tasks.forResult(cachedContainer);
    }
}
