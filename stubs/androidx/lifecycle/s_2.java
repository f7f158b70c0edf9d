// Stand-in for a coroutine-channel class R8 put under androidx.lifecycle: the "closed channel" cancellation.
package androidx.lifecycle;

import java.util.concurrent.CancellationException;

public final class s_2 extends CancellationException {
    public s_2(int mode) {
        super("Closed channel.");
    }
}
