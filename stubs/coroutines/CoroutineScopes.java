// Stand-in for the kotlinx.coroutines builders under a renamed name; each hands on to the real builder.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** As launch$default: mask bit 1 leaves the context empty, bit 2 starts DEFAULT, else start is the ordinal. */
    @SuppressWarnings("unchecked")
    public static vc.c1_2 launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext added = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : z9.h_2.real(context);
        CoroutineStart mode = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return vc.f1_2.of(BuildersKt.launch(scope, added, mode, block));
    }

    public static vc.c1_2 launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** A scope over context, with a new Job when context has none. */
    public static vc.b0_2 createScope(CoroutineContext context) {
        if (context.get(Job.Key) == null) {
            context = context.plus(getDefaultDispatcher());
        }
        return new vc.b0_2.Of(context);
    }

    /** A new active Job with no parent. */
    public static z9.h_2 getDefaultDispatcher() {
        return new vc.f1_2(null);
    }
}
