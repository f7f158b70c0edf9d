// Stand-in for kotlin.coroutines.CoroutineContext.Element (obfuscated name).
package z9;

public interface f_2 extends h_2 {
    g_2 getKey();
}
