/*
 * Handles a failure of the service state flow: invoke builds a new handler that holds the error
 * and runs its body at once, which logs it under the AppService tag and returns Unit, so the error
 * is not thrown again.
 */
package app.callbacks;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/** mode 0: the catch step of the service state flow; a failure is logged and ends the collection. */
public final class ServiceFlowHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    @SuppressWarnings("unchecked")
    public ServiceFlowHandler(int mode, Continuation<?> completion) {
        super(3, (Continuation<Object>) completion);
    }

    @Override
    public Object invoke(Object collector, Object error, Object completion) {
        ServiceFlowHandler handler = new ServiceFlowHandler(0, (Continuation<?>) completion);
        handler.error = (Throwable) error;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Throws only if the resumed result is itself a failure; with Unit it passes.
        kotlin.ResultKt.throwOnFailure(result);
        Log.w("AppService", "state collection failed", error);
        return Unit.INSTANCE;
    }
}
