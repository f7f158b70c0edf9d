// Stand-in for kotlinx.coroutines.JobImpl (obfuscated name): a real Job seen as a vc.c1_2.
package vc;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class f1_2 implements l1_2 {
    public final Job job;
    private final z9.h_2.Of context;

    /** A new active job, the child of parent when there is one. */
    public f1_2(c1_2 parent) {
        this(JobKt.Job(parent == null ? null : jobOf(parent)));
    }

    private f1_2(Job job) {
        this.job = job;
        this.context = new z9.h_2.Of(job);
    }

    public static f1_2 of(Job job) {
        return new f1_2(job);
    }

    /** The real job behind any c1_2; one that is not an f1_2 finds it through its own context. */
    public static Job jobOf(c1_2 job) {
        return job instanceof f1_2 ? ((f1_2) job).job : ((f1_2) job.S(v9.m_2.d)).job;
    }

    private static m0_2 handle(DisposableHandle handle) {
        return handle::dispose;
    }

    @Override
    public CancellationException A() {
        return job.getCancellationException();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public m0_2 H(Function1 handler) {
        return handle(job.invokeOnCompletion((Function1) handler));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public m0_2 p(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        return handle(job.invokeOnCompletion(onCancelling, invokeImmediately, (Function1) handler));
    }

    @Override
    public void a(CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public Object d(z9.d_2 continuation) {
        return job.join(continuation);
    }

    @Override
    public boolean k0() {
        return job.isCompleted();
    }

    @Override
    public n_2 x(l1_2 child) {
        DisposableHandle handle = job.attachChild((ChildJob) jobOf(child));
        return handle::dispose;
    }

    @Override
    public boolean isActive() {
        return job.isActive();
    }

    @Override
    public boolean isCancelled() {
        return job.isCancelled();
    }

    @Override
    public boolean start() {
        return job.start();
    }

    @Override
    public z9.g_2 getKey() {
        return v9.m_2.d;
    }

    @Override
    public z9.f_2 S(z9.g_2 key) {
        return context.S(key);
    }

    @Override
    public Object X(Object initial, Function2 operation) {
        return context.X(initial, operation);
    }

    @Override
    public z9.h_2 Z(z9.g_2 key) {
        return context.Z(key);
    }

    @Override
    public z9.h_2 h0(z9.h_2 other) {
        return context.h0(other);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return job.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return job.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return job.plus(z9.h_2.real(other));
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return job.minusKey(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f1_2 && ((f1_2) other).job == job;
    }

    @Override
    public int hashCode() {
        return job.hashCode();
    }
}
