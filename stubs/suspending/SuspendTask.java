// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name (create takes and gives a Resumable).
package suspending;

import continuations.Resumable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendTask extends SuspendLambda implements Resumable {
    protected SuspendTask(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Object value, Resumable completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, (Resumable) z9.d_2.of(completion));
    }
}
