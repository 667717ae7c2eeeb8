// Stand-in for ConfigFetchHandler.fetch's continuation: there is no server, so nothing is fetched and the defaults stay.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.function.Function;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation implements Function<TaskImpl, TaskImpl> {
    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchInterval, HashMap<String, String> headers) {
    }

    @Override
    public TaskImpl apply(TaskImpl cached) {
        return Tasks.forResult(null);
    }
}
