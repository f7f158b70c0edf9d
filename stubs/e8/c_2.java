// Stand-in for RxAndroid's AndroidSchedulers (obfuscated name): a() = mainThread(), which posts to the main looper.
package e8;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class c_2 {
    private c_2() {
    }

    public static Executor a() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
