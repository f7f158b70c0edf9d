// Stand-in for kotlinx.coroutines builders (obfuscated name): X = launch$default, d = CoroutineScope(context), f = Job().
package ag;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class a_2 {
    private a_2() {
    }

    public static vc.c1_2 X(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return coroutines.CoroutineScopes.launch(scope, context, start, block, mask);
    }

    public static vc.b0_2 d(CoroutineContext context) {
        return (vc.b0_2) coroutines.CoroutineScopes.createScope(context);
    }

    public static z9.h_2 f() {
        return new vc.f1_2(null);
    }
}
