// Stand-in for kotlinx.coroutines.DefaultIoScheduler under a renamed name (the IO dispatcher).
package scheduler;

public final class IoDispatcher extends dispatchers.BackgroundScheduler {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
    }
}
