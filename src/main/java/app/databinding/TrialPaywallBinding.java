/*
 * Collects the views of a layout into the base class: a close ImageButton, a continue Button, a
 * Switch, four TextViews, a plain View and several layouts. No data is bound to them. The
 * constructor maps 16 slots, hands 13 views to the base class and stores the binding on the root.
 * In this class only invalidateAll writes a flag, bit 0, and executeBindings clears it, so
 * hasPendingBindings reports true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import solmenia.vizio.smartcast.remote.R;

public final class TrialPaywallBinding extends TrialPaywallBase  {

    /**
     * Slots 1 to 15 are found by id; slot 0 is absent from the map and is read below as the root
     * RelativeLayout.
     */
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.layout_content, 1);
        viewIndices.put(R.id.layout_close, 2);
        viewIndices.put(R.id.btn_close, 3);
        viewIndices.put(R.id.layout_reasons, 4);
        viewIndices.put(R.id.view_padding, 5);
        viewIndices.put(R.id.layout_buttons, 6);
        viewIndices.put(R.id.textview_price, 7);
        viewIndices.put(R.id.layout_switch_trial, 8);
        viewIndices.put(R.id.textview_not_sure_yet, 9);
        viewIndices.put(R.id.textview_enable_trial, 10);
        viewIndices.put(R.id.switch_trial, 11);
        viewIndices.put(R.id.layout_continue, 12);
        viewIndices.put(R.id.cardview_continue, 13);
        viewIndices.put(R.id.btn_continue, 14);
        viewIndices.put(R.id.textview_subscription_info, 15);
    }

    public TrialPaywallBinding(View root) {
        // 16 is the highest mapped index plus one, so the array also holds slot 0.
        this(root, ViewDataBinding.mapBindings(root, 16, null, viewIndices));
    }
    private TrialPaywallBinding(View root, Object[] bindingComponents) {
        // Views are passed in the base constructor's order rather than slot order, so adding a
        // view means updating both viewIndices and this list.
        super(null, root, ((android.widget.ImageButton) bindingComponents[3])
            , ((android.widget.Button) bindingComponents[14])
            , ((android.widget.LinearLayout) bindingComponents[6])
            , ((android.widget.RelativeLayout) bindingComponents[2])
            , ((android.widget.LinearLayout) bindingComponents[1])
            , ((android.widget.LinearLayout) bindingComponents[4])
            , ((android.widget.RelativeLayout) bindingComponents[8])
            , ((android.widget.Switch) bindingComponents[11])
            , ((android.widget.TextView) bindingComponents[10])
            , ((android.widget.TextView) bindingComponents[9])
            , ((android.widget.TextView) bindingComponents[7])
            , ((android.widget.TextView) bindingComponents[15])
            , ((android.view.View) bindingComponents[5])
            );
        // type checks only; the views are not kept
        CardView cardviewContinue = (CardView) bindingComponents[13];
        RelativeLayout layoutContinue = (RelativeLayout) bindingComponents[12];
        ((RelativeLayout) bindingComponents[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Nothing is observed here, so this bit only marks a pass as pending for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so changes never mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so the pass only clears the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super constructor returns. invalidateAll then replaces the all-ones value
     * with bit 0 in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
