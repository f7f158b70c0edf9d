// Stand-in for kotlinx.coroutines.CoroutineScope (obfuscated name): t = getCoroutineContext.
package vc;

import kotlin.coroutines.CoroutineContext;

public interface b0_2 extends jobs.JobScope {
    z9.h_2 t();

    @Override
    default CoroutineContext getCoroutineContext() {
        return t();
    }

    /** A scope over a given context. */
    final class Of implements b0_2 {
        private final z9.h_2 context;

        public Of(CoroutineContext context) {
            this.context = z9.h_2.of(context);
        }

        @Override
        public z9.h_2 t() {
            return context;
        }
    }
}
