// Stand-in for kotlinx.coroutines.Dispatchers under a renamed name: background = Dispatchers.IO.
package jobs;

public final class DispatcherRegistry {
    public static final dispatchers.BackgroundScheduler background = coroutines.VizioCoroutineScope.dispatcher;

    private DispatcherRegistry() {
    }
}
