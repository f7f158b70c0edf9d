// Stand-in for kotlin.coroutines.CoroutineContext (obfuscated name): S = get, X = fold, Z = minusKey, h0 = plus.
package z9;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public interface h_2 extends CoroutineContext {
    f_2 S(g_2 key);

    Object X(Object initial, Function2 operation);

    h_2 Z(g_2 key);

    h_2 h0(h_2 context);

    @Override
    @SuppressWarnings("unchecked")
    default <E extends Element> E get(Key<E> key) {
        return (E) real(S(new g_2(key)));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return (R) X(initial, (acc, element) -> ((Function2) operation).invoke(acc, real((CoroutineContext) element)));
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return h0(of(context));
    }

    @Override
    default CoroutineContext minusKey(Key<?> key) {
        return Z(new g_2(key));
    }

    /** The context under this name: a Job becomes a vc.f1_2, anything else an Of. */
    static h_2 of(CoroutineContext context) {
        if (context == null || context instanceof h_2) {
            return (h_2) context;
        }
        return context instanceof Job ? vc.f1_2.of((Job) context) : new Of(context);
    }

    /** The real context behind a stand-in (other contexts pass through). */
    static CoroutineContext real(CoroutineContext context) {
        if (context instanceof Of) {
            return ((Of) context).context;
        }
        return context instanceof vc.c1_2 ? vc.f1_2.jobOf((vc.c1_2) context) : context;
    }

    final class Of implements f_2 {
        public final CoroutineContext context;

        public Of(CoroutineContext context) {
            this.context = context;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public f_2 S(g_2 key) {
            return (f_2) of(context.get((Key) key.key));
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object X(Object initial, Function2 operation) {
            return context.fold(initial, (Function2) (acc, element) -> operation.invoke(acc, of((CoroutineContext) element)));
        }

        @Override
        public h_2 Z(g_2 key) {
            return of(context.minusKey(key.key));
        }

        @Override
        public h_2 h0(h_2 other) {
            return of(context.plus(real(other)));
        }

        @Override
        public g_2 getKey() {
            return context instanceof Element ? new g_2(((Element) context).getKey()) : null;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(real(other));
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return context.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Of && ((Of) other).context.equals(context);
        }

        @Override
        public int hashCode() {
            return context.hashCode();
        }
    }
}
