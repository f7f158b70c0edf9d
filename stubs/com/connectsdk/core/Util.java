// Stands in for the ConnectSDK library (com.connectsdk): its threads (work in the background, answers on the main thread).
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class Util {
    public static final ThreadFactory EXECUTOR_THREADS = r -> {
        Thread t = new Thread(r, "connectsdk");
        t.setDaemon(true);
        return t;
    };
    public static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(4, EXECUTOR_THREADS);

    private Util() {
    }

    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
