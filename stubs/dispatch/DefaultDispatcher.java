// Stand-in for kotlinx.coroutines' Dispatchers.Main (the Android main looper) under a renamed name.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcher {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getMain();

    private DefaultDispatcher() {
    }
}
