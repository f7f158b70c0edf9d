/*
 * Binds a layout whose root holds an ad template view. There are no variables to apply, so the
 * constructor maps the two views, registers the binding on the root and requests a first bind, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import solmenia.vizio.smartcast.remote.R;

public final class NativeAdBinding extends NativeAdBindingBase {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    public NativeAdBinding(View view) {
        // Two slots: index 0 is the root, and index 1 is the template view found by id through
        // sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(view, 2, null, sViewsWithIds));
    }

    private NativeAdBinding(View view, Object[] bindings) {
        super(null, view, (TemplateView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false and sets no bit.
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

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.native_ad_layout goes to slot 1, which the constructor passes to the base class.
        sparseIntArray.put(R.id.native_ad_layout, 1);
    }
}
