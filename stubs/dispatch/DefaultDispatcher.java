// Stand-in for kotlinx.coroutines' main dispatcher under a renamed name: Dispatchers.Main (the
// Android main looper, from kotlinx-coroutines-android). The jobs launched on it (PlayDriveItemJob,
// VizioPairingTask) set LiveData values and call the activity, which only the main thread may do.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcher {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getMain();

    private DefaultDispatcher() {
    }
}
