/*
 * Runs one of three actions chosen by an action code, on whichever thread it is posted to:
 * relaunch a connection retry on the IO dispatcher, show a short toast saying no purchases were
 * found, or show one saying all purchases were restored. ProcessPurchasesTask posts codes 1 and 2
 * to the main looper.
 */
package app.billing.tasks;

import android.widget.Toast;

import com.bumptech.glide.manager.m_2;

import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.vizio.smartcast.remote.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class PurchaseResultRunnable implements Runnable {
    // 0: reconnect, 1: no purchases found, other: purchases restored
    public final int action;
    public final BillingClientLifecycle lifecycle;

    public PurchaseResultRunnable(BillingClientLifecycle billingClientLifecycle, int i) {
        this.action = i;
        this.lifecycle = billingClientLifecycle;
    }

    @Override
    public final void run() {
        int i = this.action;
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        // Any code other than 0 or 1 shows the restored message; ProcessPurchasesTask uses 2.
        switch (i) {
            case 0:
                m_2 appHelper = BillingClientLifecycle.appHelper;
                try {
                    // Each run builds a new scope with its own Job, so the retry is not cancelled
                    // with any other scope; an exception while launching is printed and swallowed.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryTask(billingClientLifecycle, null));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(billingClientLifecycle.context.getApplicationContext(),
                        billingClientLifecycle.context.getApplicationContext().getString(R.string.no_purchases_found), 0).show();
                return;
            default:
                Toast.makeText(billingClientLifecycle.context.getApplicationContext(),
                        billingClientLifecycle.context.getApplicationContext().getString(R.string.all_purchases_restored), 0).show();
                return;
        }
    }
}
