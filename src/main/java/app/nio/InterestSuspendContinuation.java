/*
 * Continuation frame for SelectorManager.processQueue. On resume it stores the result, sets the
 * sign bit of label to mark a resumption and re-enters processQueue with itself. The subscriber
 * and key fields keep locals alive across the suspension.
 */
package app.nio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterestSuspendContinuation extends ContinuationImpl {

    public final SelectorManager owner;

    public Object result;

    public int label;

    public SelectorManager subscriber;

    public SelectionQueue key;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processQueue(null, this);
    }

    public InterestSuspendContinuation(SelectorManager background, Continuation continuation) {
        super(continuation);
        this.owner = background;
    }
}
