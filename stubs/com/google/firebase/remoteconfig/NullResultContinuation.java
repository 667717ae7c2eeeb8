// Stand-in for remote config's success continuations (kinds 9, 10): each gives a task done with null.
package com.google.firebase.remoteconfig;

import java.util.function.Function;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public final class NullResultContinuation implements Function<Object, TaskImpl> {
    public NullResultContinuation(int kind) {
    }

    @Override
    public TaskImpl apply(Object result) {
        return Tasks.forResult(null);
    }
}
