// Stand-in for Play services' TaskCompletionSource: its task completes through task.setResult(result).
package com.google.android.gms.tasks;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();
}
