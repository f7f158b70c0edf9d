/*
 * A coroutine step that takes one service state and calls the connection's onStateChanged. create
 * makes a new instance per value that carries the same connection, and invoke runs it at once
 * without suspending. invokeSuspend turns the state into a boolean before handing it on.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands each state of the bound service on to its connection. */
public final class ServiceUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppServiceConnection connection;
    public Object state;

    @SuppressWarnings("unchecked")
    public ServiceUpdateAction(AppServiceConnection connection, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.connection = connection;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        ServiceUpdateAction action = new ServiceUpdateAction(connection, completion);
        action.state = value;
        return (Continuation<Unit>) (Continuation<?>) action;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((ServiceUpdateAction) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Only Boolean.TRUE counts as connected: null, false or a value that is not a Boolean all
        // pass false.
        connection.onStateChanged(Boolean.TRUE.equals(state));
        return Unit.INSTANCE;
    }
}
