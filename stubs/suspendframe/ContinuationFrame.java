// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under a renamed name.
package suspendframe;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationFrame extends ContinuationImpl {
    protected ContinuationFrame(continuation.ContinuationHandle completion) {
        super(completion);
    }
}
