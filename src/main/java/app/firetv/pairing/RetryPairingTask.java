/*
 * Retry step whose mode picks the work. Modes 0 and 1 call FireTvHelper.pairDevice again with the
 * stored context, IP address and completion and with the attempt number raised by one; mode 0 also
 * logs a retry event first. Any other mode forwards its fields to Uploader.a. All four payload
 * fields are held as Object and cast to the types the mode expects.
 */
package app.firetv.pairing;

import android.content.Context;
import android.os.Bundle;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;

import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class RetryPairingTask implements Runnable {

    /**
     * 0 logs and retries, 1 retries silently, and any other value goes to Uploader.a.
     */
    public final int mode;

    public final Object context;
    public final Object ipAddress;
    /**
     * Holds the attempt that just ran; pairing retries pass attempt + 1, so a task built with 2
     * asks for attempt 3.
     */
    public final int attempt;
    public final Object completion;

    public RetryPairingTask(Object context, Object ipAddress, int attempt, Object completion, int mode) {
        this.mode = mode;
        this.context = context;
        this.ipAddress = ipAddress;
        this.attempt = attempt;
        this.completion = completion;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.context;
                String ipAddress = (String) this.ipAddress;
                ResultCallback completion = (ResultCallback) this.completion;
                String eventName = StringUtils.truncate(40, 23, "zz_retry_pairing_firetv", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                // A null analytics instance throws here, so in mode 0 the retry itself never
                // happens; mode 1 does not touch analytics.
                FirebaseAnalytics firebaseAnalytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                FireTvHelper.INSTANCE.pairDevice(context, ipAddress, this.attempt + 1, completion);
                return;
            case 1:
                Context context2 = (Context) this.context;
                String ipAddress2 = (String) this.ipAddress;
                ResultCallback completion2 = (ResultCallback) this.completion;
                FireTvHelper.INSTANCE.pairDevice(context2, ipAddress2, this.attempt + 1, completion2);
                return;
            default:
                // Passes attempt unchanged, with context, ipAddress and completion cast to
                // Uploader, TransportContext and Runnable.
                Uploader.a((Uploader) this.context, (TransportContext) this.ipAddress, this.attempt, (Runnable) this.completion);
                return;
        }
    }
}
