// Stand-in for androidx.activity.result.ActivityResultRegistry: hands out request codes for launched
// contracts and routes the results (by request code) back to their callbacks.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    private final Map<Integer, Pending<?>> pending = new HashMap<>();
    private int nextRequestCode = 0x1A00;

    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                int requestCode = nextRequestCode++;
                pending.put(requestCode, new Pending<>(contract, callback));
                onLaunch(requestCode, contract, input);
            }
        };
    }

    /** Delivers a raw activity result; false when the request code is not one of this registry's. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Pending<?> request = pending.remove(requestCode);
        if (request == null) {
            return false;
        }
        request.deliver(resultCode, data);
        return true;
    }

    /** Delivers an already known result, e.g. a permission that is granted. */
    @SuppressWarnings("unchecked")
    public final <O> boolean dispatchResult(int requestCode, O result) {
        Pending<O> request = (Pending<O>) pending.remove(requestCode);
        if (request == null) {
            return false;
        }
        request.callback.onActivityResult(result);
        return true;
    }

    private static final class Pending<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;

        Pending(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
