package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A layout binding that only holds views: a binding pass just clears the pending flag. */
public abstract class ViewsOnlyBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    protected ViewsOnlyBinding(View root) {
        super(null, root, 0);
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        R();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean P(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
