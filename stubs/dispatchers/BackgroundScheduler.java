// Stand-in for kotlinx.coroutines.DefaultIoScheduler under a renamed name: dispatches on Dispatchers.IO.
package dispatchers;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class BackgroundScheduler extends CoroutineDispatcher {
    protected BackgroundScheduler() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }
}
