/*
 * Continuation frame for SelectorManager.runSelector. On resume it stores the result and sets the
 * sign bit of label, so runSelector knows it is resuming and not starting. It then calls
 * runSelector again with this frame. The selector and subscriber fields keep locals alive across
 * the suspension.
 */
package app.nio;

import java.nio.channels.Selector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectorSuspendContinuation extends ContinuationImpl {

    public final SelectorManager owner;

    public Object result;

    public int label;

    public Selector selector;

    public SelectorManager subscriber;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSelector(null, this);
    }

    public SelectorSuspendContinuation(SelectorManager server,
                                                       Continuation continuation) {
        super(continuation);
        this.owner = server;
    }
}
