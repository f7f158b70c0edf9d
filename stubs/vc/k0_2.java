// Stand-in for kotlinx.coroutines.Dispatchers (obfuscated name): c = Dispatchers.IO.
package vc;

public final class k0_2 {
    public static final z9.h_2 c = z9.h_2.of(coroutines.VizioCoroutineScope.IO);

    private k0_2() {
    }
}
