// Stand-in for Play services Tasks: runs the work at once and returns a complete task.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> call(Executor executor, Callable<T> work) {
        try {
            return new Task<>(work.call(), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
