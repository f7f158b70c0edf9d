// Stand-in for RxAndroid's AndroidSchedulers (io.reactivex.rxjava3.android.schedulers.AndroidSchedulers): mainThread(),
// a scheduler that posts to the main looper.
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    /**
     * A new scheduler on each call, where RxAndroid returns one shared main-thread scheduler.
     */
    public static Scheduler mainThread() {
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
