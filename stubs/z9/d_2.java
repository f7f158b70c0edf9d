// Stand-in for kotlin.coroutines.Continuation (obfuscated name; Resumable and ContinuationHandle are its twins).
package z9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2 extends continuations.Resumable, continuation.ContinuationHandle {

    /** Hands a real continuation on under this name (null stays null). */
    static d_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return new Of(continuation);
    }

    /** Resumes the wrapped continuation, in its own context. */
    final class Of implements vc.j_2 {
        private final Continuation<Object> delegate;

        @SuppressWarnings("unchecked")
        Of(Continuation<?> delegate) {
            this.delegate = (Continuation<Object>) delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
