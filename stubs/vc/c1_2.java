// Stand-in for kotlinx.coroutines.Job (obfuscated): A = getCancellationException, H/p = invokeOnCompletion, a = cancel, d = join, k0 = isCompleted, x = attachChild.
package vc;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

public interface c1_2 extends z9.f_2, jobs.JobHandle {
    CancellationException A();

    m0_2 H(Function1 handler);

    m0_2 p(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    void a(CancellationException cause);

    Object d(z9.d_2 continuation);

    boolean k0();

    n_2 x(l1_2 child);

    boolean isActive();

    boolean isCancelled();

    boolean start();
}
