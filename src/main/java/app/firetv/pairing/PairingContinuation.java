/*
 * Suspend-call state for FireTvHelper.loadApps: invokeSuspend stores the resumed value in result,
 * sets the top bit of label and calls loadApps again with this same object.
 */
package app.firetv.pairing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairingContinuation extends ContinuationImpl {
    public Object result;
    public final FireTvHelper helper;
    public int label;
    public FireTvHelper manager;

    public PairingContinuation(FireTvHelper helper, Continuation completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.loadApps(this);
    }
}
