/*
 * Coroutine body launched by PurchaseResultRunnable action 0 that reconnects the billing lifecycle
 * and then lengthens its retry delay. Apart from the delay increase, it does the same as
 * ReconnectTask: a fresh instance per launch, run at once with Unit.
 */
package app.billing.tasks;

import com.bumptech.glide.manager.m_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class RetryTask extends SuspendLambda implements ResultCallback {
    public final BillingClientLifecycle lifecycle;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetryTask(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        m_2 appHelper = BillingClientLifecycle.appHelper;
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        // connect is called before the delay grows, so this attempt uses the delay's old value.
        billingClientLifecycle.connect();
        // The delay grows by 5 on each retry, with no upper bound in this code; for example, three
        // retries from 0 leave 15.
        billingClientLifecycle.retryDelay += 5;
        return Unit.INSTANCE;
    }

    public RetryTask(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }
}
