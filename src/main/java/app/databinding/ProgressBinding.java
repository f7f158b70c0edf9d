/*
 * Binds a layout with a progress bar and no variables. The constructor maps the root and the bar,
 * tags the root view with this binding and schedules a first bind, and executeBindings has nothing
 * to apply beyond clearing mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import solmenia.vizio.smartcast.remote.R;

public final class ProgressBinding extends ProgressBindingBase {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    public ProgressBinding(View view) {
        // Two slots: index 0 is the root, and index 1 is the progress bar placed by id through
        // sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 2, null, sViewsWithIds));
    }

    private ProgressBinding(View view, Object[] bindings) {
        super(null, view);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no change is ever recorded.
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
            // A nonzero value means the bind requested by the constructor or by a later
            // invalidateAll has not yet been executed.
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

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.progress_bar, 1);
    }
}
