// Stand-in for Play services' Tasks.forResult: a task already complete with the result.
package com.google.android.gms.tasks;

public final class Tasks {
    public static TaskImpl forResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }
}
