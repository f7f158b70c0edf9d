package app.firetv.pairing;

import continuation.ContinuationHandle;
import suspendframe.ContinuationFrame;

/**
 * Holds loadApps' suspended state so it can resume at the saved label with the delivered result.
 */
public final class PairingContinuation extends ContinuationFrame {
    public Object result;
    public final FireTvHelper helper;
    public int label;
    public FireTvHelper manager;

    public PairingContinuation(FireTvHelper helper, ContinuationHandle completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resuming, so loadApps reuses it instead of
        // wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.helper.loadApps(this);
    }
}
