// Stand-in for FirebaseRemoteConfig's activate step: the fetched values, or else the defaults, become active.
package com.google.firebase.remoteconfig;

import java.util.function.Function;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ActivateContinuation implements Function<Object, TaskImpl> {
    final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public TaskImpl apply(Object fetched) {
        ConfigContainer values = config.fetchHandler.fetchedConfigsCache.cachedContainer;
        // The defaults become active when nothing was fetched; Firebase's activate gives false in
        // that case.
        config.activatedConfigs = values != null ? values : config.defaultConfigsCache.cachedContainer;
        return Tasks.forResult(config.activatedConfigs != null);
    }
}
