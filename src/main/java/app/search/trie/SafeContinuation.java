/*
 * Lets a resume and a cancel race for one continuation and acts as a coroutine scope whose job is
 * delegate. The continuation sits in the volatile state field until a compare-and-set through
 * STATE_UPDATER swaps it to null. Both resumeWith and tryCancel compete for that swap, so only one
 * of them acts, and any later call finds null. The winner cancels delegate, a child of the job in
 * the supplied context, which also cancels coroutines started in this scope.
 */
package app.search.trie;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

// Wraps a continuation that is resumed or cancelled at most once, backed by its own child job
// (kotlinx's Job is not open to implementations outside the library, so the job members are its own)
public final class SafeContinuation implements Continuation<Object>, CoroutineScope {
    /**
     * The field name "state" must match the volatile field below, or newUpdater throws when the
     * class loads.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class,
            "state");
    public final Job delegate;
    public final CoroutineContext contextValue;
    /**
     * Holds the wrapped continuation until the first resume or cancel, then null for good; nothing
     * writes a non-null value after the constructor.
     */
    private volatile Object state;

    public SafeContinuation(CoroutineContext context, Continuation continuation) {
        Job parentJob = context.get(Job.Key);
        // Job(null) makes a root job, so a context without a Job gives a standalone job.
        Job job = JobKt.Job(parentJob);
        this.state = continuation;
        this.delegate = job;
        // Adding delegate replaces any Job in context, so coroutines started in this scope are
        // children of delegate.
        this.contextValue = context.plus(this.delegate);
    }

    /**
     * Returns true only for the caller whose swap to null succeeds, and the wrapped continuation
     * is then never resumed; returns false once state is null.
     */
    public final boolean tryCancel() {
        while (true) {
            Object current = this.state;
            Continuation continuation = (Continuation) current;
            if (continuation == null) {
                return false;
            }
            AtomicReferenceFieldUpdater updater = STATE_UPDATER;
            while (true) {
                if (updater.compareAndSet(this, current, null)) {
                    this.delegate.cancel(null);
                    return true;
                }
                // While state still equals current the swap is retried; once it has changed, the
                // outer loop re-reads it.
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
            Continuation continuation = (Continuation) current;
            // A second resume, or one after tryCancel, is dropped without error.
            if (continuation == null) {
                return;
            }
            AtomicReferenceFieldUpdater updater = STATE_UPDATER;
            while (true) {
                if (updater.compareAndSet(this, current, null)) {
                    // Only the thread whose swap succeeded resumes, and it resumes before calling
                    // delegate.cancel(null).
                    continuation.resumeWith(obj);
                    this.delegate.cancel(null);
                    return;
                }
                if (updater.get(this) != current) {
                    break;
                }
            }
        }
    }

    /**
     * The job methods below forward to delegate; only getContext and getCoroutineContext answer with contextValue.
     */
    public final CancellationException getCancellationException() {
        return this.delegate.getCancellationException();
    }

    public final DisposableHandle invokeOnCompletion(Function1 handler) {
        return this.delegate.invokeOnCompletion(handler);
    }

    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    public final Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }

    /**
     * Cancels only delegate and leaves state alone, so a later resumeWith still resumes the
     * wrapped continuation.
     */
    public final void cancel(CancellationException cancellationException) {
        this.delegate.cancel(cancellationException);
    }

    public final Object join(Continuation continuation) {
        return this.delegate.join(continuation);
    }

    /**
     * Returns the caller's context plus delegate, the same value as getCoroutineContext.
     */
    @Override
    public final CoroutineContext getContext() {
        return this.contextValue;
    }

    public final CoroutineContext.Key getKey() {
        return this.delegate.getKey();
    }

    public final CoroutineContext plus(CoroutineContext context) {
        return this.delegate.plus(context);
    }

    public final boolean isActive() {
        return this.delegate.isActive();
    }

    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        return this.delegate.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    public final boolean start() {
        return this.delegate.start();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.contextValue;
    }

    public final ChildHandle attachChild(ChildJob child) {
        return this.delegate.attachChild(child);
    }
}
