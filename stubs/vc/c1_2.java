// Stand-in for kotlinx.coroutines.Job (obfuscated): A = getCancellationException, H/p = invokeOnCompletion, a = cancel, d = join, k0 = isCompleted, x = attachChild.
package vc;

import java.util.concurrent.CancellationException;

public interface c1_2 extends z9.f_2, jobs.JobHandle {
    CancellationException A();

    m0_2 H(ga.b_2 handler);

    m0_2 p(boolean onCancelling, boolean invokeImmediately, ga.b_2 handler);

    void a(CancellationException cause);

    Object d(z9.d_2 continuation);

    boolean k0();

    n_2 x(l1_2 child);

    boolean isActive();

    boolean isCancelled();

    boolean start();
}
