package app.gdrive;

import com.google.android.gms.tasks.OnSuccessListener;

import h8.f_2;

/**
 * Forwards a single value to one callback, both as a Play services success listener and through
 * accept.
 */
public final class CallbackAdapter implements OnSuccessListener, f_2 {
    public final int kind;
    public final ga.b_2 callback;

    public CallbackAdapter(int d, ga.b_2 listener) {
        this.kind = d;
        this.callback = listener;
    }

    @Override
    public void accept(Object obj) {
        // Every kind falls into the default branch, so kind does not change behavior.
        switch (kind) {
            default:
                ga.b_2 callback = this.callback;
                x7.a_2.t(callback, "$tmp0");
                callback.invoke(obj);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            default:
                ga.b_2 callback = this.callback;
                x7.a_2.t(callback, "$tmp0");
                callback.invoke(obj);
        }
    }
}
