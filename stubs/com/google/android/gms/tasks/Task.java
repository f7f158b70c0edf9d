// Stand-in for Play services tasks (com.google.android.gms.tasks.Task): the stand-ins answer at once, so a task is
// complete when made; each listener still runs later, posted to the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    private Task<TResult> post(Runnable listener) {
        new Handler(Looper.getMainLooper()).post(listener);
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return exception != null ? this : post(() -> listener.onSuccess(result));
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return exception == null ? this : post(() -> listener.onFailure(exception));
    }
}
