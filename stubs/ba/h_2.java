// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated name), run through suspending.SuspendTask.
package ba;

import continuations.Resumable;

public abstract class h_2 extends suspending.SuspendTask implements z9.d_2 {
    protected h_2(int arity, z9.d_2 completion) {
        super(arity, completion);
    }

    public abstract z9.d_2 create(Object value, z9.d_2 completion);

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return create(value, z9.d_2.of(completion));
    }
}
