/*
 * Adapts one Kotlin Function1 so it can serve both as a Play Services task success listener and as
 * an RxJava Consumer. Each path passes the received value unchanged to the same function, which
 * must be non-null when a value arrives or the null check throws.
 */
package app.gdrive;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements OnSuccessListener, Consumer<Object> {
    /**
     * Both switches have only a default branch, so every kind value takes the same path.
     */
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 listener) {
        this.kind = kind;
        this.callback = listener;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            default:
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            default:
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
        }
    }
}
