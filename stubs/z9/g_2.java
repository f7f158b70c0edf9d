// Stand-in for kotlin.coroutines.CoroutineContext.Key (obfuscated name): carries the real key.
package z9;

import kotlin.coroutines.CoroutineContext;

public final class g_2 {
    public final CoroutineContext.Key<?> key;

    public g_2(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).key == key;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(key);
    }
}
