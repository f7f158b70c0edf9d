// Stand-in for kotlinx.coroutines.Dispatchers under a renamed name (scope.VizioCoroutineScope is the
// same class): IO and dispatcher are both the IO dispatcher.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class VizioCoroutineScope {
    public static final scheduler.IoDispatcher dispatcher = scheduler.IoDispatcher.INSTANCE;
    public static final CoroutineContext IO = dispatcher;

    private VizioCoroutineScope() {
    }
}
