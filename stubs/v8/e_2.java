// Stand-in for RxJava's Schedulers (obfuscated name): b = io(), a pool of background threads.
package v8;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class e_2 {
    public static final Executor b = Executors.newCachedThreadPool();

    private e_2() {
    }
}
