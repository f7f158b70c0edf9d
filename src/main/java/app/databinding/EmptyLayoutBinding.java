/*
 * Binds a layout that has no variables or observed fields. The constructor clears the root's tag,
 * registers the binding on the view and requests a first bind, and executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import solmenia.vizio.smartcast.remote.R;

public final class EmptyLayoutBinding extends EmptyLayoutBindingBase {
    public long mDirtyFlags = -1L;

    public EmptyLayoutBinding(View view) {
        // One slot and no id table, so the array holds only the root view.
        this(view, ViewDataBinding.mapBindings(view, 1, null, null));
    }

    private EmptyLayoutBinding(View view, Object[] bindings) {
        super(null, view);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported and no bit is set.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings just clears it, since there is nothing to apply.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
