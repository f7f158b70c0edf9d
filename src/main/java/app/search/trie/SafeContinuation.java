package app.search.trie;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v9.m_2;

import vc.b0_2;
import vc.c1_2;
import vc.f1_2;
import vc.l1_2;
import vc.m0_2;
import vc.n_2;

// Wraps a continuation that is resumed or cancelled at most once, backed by its own child job
public final class SafeContinuation implements z9.d_2, c1_2, b0_2 {
    /**
     * The name string must match the volatile field below; renaming either makes class
     * initialization fail.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class,
            "state");
    public final c1_2 delegate;
    public final z9.h_2 contextValue;
    /**
     * Holds the wrapped continuation until the first resume or cancel, then null. It never goes
     * back, so exactly one caller wins.
     */
    private volatile Object state;

    public SafeContinuation(z9.h_2 context, z9.d_2 continuation) {
        c1_2 parentJob = (c1_2) context.S(m_2.d);
        f1_2 job = new f1_2(parentJob);
        this.state = continuation;
        this.delegate = job;
        this.contextValue = context.h0(this.delegate);
    }

    /**
     * Drops the continuation without resuming it. Returns false if it was already resumed or
     * cancelled.
     */
    public final boolean tryCancel() {
        while (true) {
            Object current = this.state;
            z9.d_2 continuation = (z9.d_2) current;
            if (continuation == null) {
                return false;
            }
            AtomicReferenceFieldUpdater updater = STATE_UPDATER;
            // Retries while state still holds the same continuation. Once another thread changes
            // it, the outer loop rereads and finds null.
            while (true) {
                if (updater.compareAndSet(this, current, null)) {
                    this.delegate.a(null);
                    return true;
                }
                if (updater.get(this) != current) {
                    break;
                }
            }
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        while (true) {
            Object current = this.state;
            z9.d_2 continuation = (z9.d_2) current;
            // Already resumed or cancelled, so any later result is discarded.
            if (continuation == null) {
                return;
            }
            AtomicReferenceFieldUpdater updater = STATE_UPDATER;
            while (true) {
                if (updater.compareAndSet(this, current, null)) {
                    // Only the thread whose swap succeeded resumes, and it resumes before calling
                    // delegate.a(null).
                    continuation.resumeWith(obj);
                    this.delegate.a(null);
                    return;
                }
                if (updater.get(this) != current) {
                    break;
                }
            }
        }
    }

    /**
     * The job methods below forward to delegate; only getContext and t answer with contextValue.
     */
    @Override
    public final CancellationException A() {
        return this.delegate.A();
    }

    @Override
    public final m0_2 H(Function1 handler) {
        return this.delegate.H(handler);
    }

    @Override
    public final z9.f_2 S(z9.g_2 key) {
        return this.delegate.S(key);
    }

    @Override
    public final Object X(Object initial, Function2 operation) {
        return this.delegate.X(initial, operation);
    }

    @Override
    public final z9.h_2 Z(z9.g_2 key) {
        return this.delegate.Z(key);
    }

    @Override
    public final void a(CancellationException cancellationException) {
        this.delegate.a(cancellationException);
    }

    @Override
    public final Object d(z9.d_2 continuation) {
        return this.delegate.d(continuation);
    }

    @Override
    public final z9.h_2 getContext() {
        return this.contextValue;
    }

    @Override
    public final z9.g_2 getKey() {
        return this.delegate.getKey();
    }

    @Override
    public final z9.h_2 h0(z9.h_2 context) {
        return this.delegate.h0(context);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean k0() {
        return this.delegate.k0();
    }

    @Override
    public final m0_2 p(boolean firstFlag, boolean secondFlag, Function1 handler) {
        return this.delegate.p(firstFlag, secondFlag, handler);
    }

    @Override
    public final boolean start() {
        return this.delegate.start();
    }

    @Override
    public final z9.h_2 t() {
        return this.contextValue;
    }

    @Override
    public final n_2 x(l1_2 child) {
        return this.delegate.x(child);
    }
}
