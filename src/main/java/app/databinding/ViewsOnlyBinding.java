/*
 * Starts dirty (-1) so a fresh binding reports pending work; invalidateAll marks it dirty again
 * and asks for a rebind, and that rebind's executeBindings clears the flag, all under the
 * binding's own lock. Field changes are always ignored.
 */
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
