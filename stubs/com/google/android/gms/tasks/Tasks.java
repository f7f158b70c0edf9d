// Stand-in for Play services tasks (com.google.android.gms.tasks.Tasks): tasks that are already complete.
package com.google.android.gms.tasks;

import android.content.Context;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }

    /** Stand-ins' own helper: the running application, which Play services and Firebase find by themselves. */
    public static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
