// Stand-in for kotlinx.coroutines.Dispatchers under a renamed name: IO and dispatcher are the IO dispatcher.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class VizioCoroutineScope {
    public static final scheduler.IoDispatcher dispatcher = scheduler.IoDispatcher.INSTANCE;
    public static final CoroutineContext IO = dispatcher;

    private VizioCoroutineScope() {
    }
}
