/*
 * Coroutine body that asks the lifecycle for the in-app product list, then the subscription list,
 * then a purchase refresh, in that order and without suspending. Like the other tasks here, create
 * makes a fresh instance for each launch and invoke runs it at once with Unit.
 */
package app.billing.tasks;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class QueryProductsTask extends SuspendLambda implements ResultCallback {
    public final BillingClientLifecycle lifecycle;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QueryProductsTask(this.lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryProductsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The in-app and subscription product lists are static, so every instance queries the same
        // products.
        List list = BillingClientLifecycle.inAppSkus;
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        BillingClientLifecycle.queryProducts(billingClientLifecycle, "inapp", list);
        BillingClientLifecycle.queryProducts(billingClientLifecycle, "subs", BillingClientLifecycle.subsSkus);
        // Runs after both product queries have been issued, with false as its flag.
        billingClientLifecycle.queryPurchases(false);
        return Unit.INSTANCE;
    }

    public QueryProductsTask(BillingClientLifecycle billingClientLifecycle, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
    }
}
