// Stand-in for Play services' TaskOnStopCallback: keeps the listeners tied to the activity's lifecycle fragment.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;

import java.util.ArrayList;
import java.util.List;

public final class TaskOnStopCallback {
    public final List<OnCompleteCompletionListener> listeners = new ArrayList<>();

    public TaskOnStopCallback(SupportLifecycleFragmentImpl fragment) {
        fragment.callbacks.byTag.put("TaskOnStopCallback", this);
    }

    public synchronized void add(OnCompleteCompletionListener listener) {
        listeners.add(listener);
    }
}
