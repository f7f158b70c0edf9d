// Stands in for the ConnectSDK library (com.connectsdk): its threads (work in the background, answers on the main thread).
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class Util {
    public static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(4, r -> {
        Thread t = new Thread(r, "connectsdk");
        t.setDaemon(true);
        return t;
    });

    private Util() {
    }

    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
