// Stand-in for Play services' TaskExecutors: MAIN_THREAD = the main thread.
package com.google.android.gms.tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
