/*
 * Coroutine body that calls connect once on the captured billing lifecycle when launched. create
 * copies the lifecycle into a fresh instance, and invoke casts the scope and continuation and runs
 * that instance at once, resuming with Unit.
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

public final class ReconnectTask extends SuspendLambda implements ResultCallback {
    public final BillingClientLifecycle lifecycle;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReconnectTask(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReconnectTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        m_2 appHelper = BillingClientLifecycle.appHelper;
        this.lifecycle.connect();
        return Unit.INSTANCE;
    }

    public ReconnectTask(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation parameters.
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }
}
