/*
 * Collects the views of a layout into the base class: one ImageButton, four Buttons, three
 * ImageViews, four TextViews, a plain View and several container layouts. No data is bound to
 * them. The constructor maps 23 slots, passes 21 views to the base class and stores itself on the
 * root view. invalidateAll sets bit 0 and executeBindings clears it, so hasPendingBindings is true
 * between those two calls and false after.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import solmenia.vizio.smartcast.remote.R;

public final class PaywallBinding extends PaywallBase  {

    /**
     * Every view except the root is located by id; slot 0 is absent from the map and is read below
     * as the root RelativeLayout.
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
        viewIndices.put(R.id.layout_subscribe, 7);
        viewIndices.put(R.id.layout_trial, 8);
        viewIndices.put(R.id.btn_trial, 9);
        viewIndices.put(R.id.image_radio_trial, 10);
        viewIndices.put(R.id.textview_price_trial, 11);
        viewIndices.put(R.id.layout_monthly, 12);
        viewIndices.put(R.id.btn_monthly, 13);
        viewIndices.put(R.id.image_radio_monthly, 14);
        viewIndices.put(R.id.textview_price_monthly, 15);
        viewIndices.put(R.id.layout_lifetime, 16);
        viewIndices.put(R.id.btn_lifetime, 17);
        viewIndices.put(R.id.image_radio_lifetime, 18);
        viewIndices.put(R.id.textview_price_lifetime, 19);
        viewIndices.put(R.id.layout_continue, 20);
        viewIndices.put(R.id.btn_continue, 21);
        viewIndices.put(R.id.textview_subscription_info, 22);
    }

    public PaywallBinding(View root) {
        // 23 is one more than the highest index in viewIndices, so slot 0 is left for the root.
        this(root, ViewDataBinding.mapBindings(root, 23, null, viewIndices));
    }
    private PaywallBinding(View root, Object[] bindingComponents) {
        // Arguments follow the base constructor's parameter order, not slot order, so a new view
        // needs its slot and its place in this list kept in step. A view of the wrong type throws
        // ClassCastException here.
        super(null, root, ((android.widget.ImageButton) bindingComponents[3])
            , ((android.widget.Button) bindingComponents[21])
            , ((android.widget.Button) bindingComponents[17])
            , ((android.widget.Button) bindingComponents[13])
            , ((android.widget.Button) bindingComponents[9])
            , ((android.widget.ImageView) bindingComponents[18])
            , ((android.widget.ImageView) bindingComponents[14])
            , ((android.widget.ImageView) bindingComponents[10])
            , ((android.widget.LinearLayout) bindingComponents[6])
            , ((android.widget.RelativeLayout) bindingComponents[2])
            , ((android.widget.LinearLayout) bindingComponents[1])
            , ((android.widget.RelativeLayout) bindingComponents[16])
            , ((android.widget.RelativeLayout) bindingComponents[12])
            , ((android.widget.LinearLayout) bindingComponents[4])
            , ((android.widget.LinearLayout) bindingComponents[7])
            , ((android.widget.RelativeLayout) bindingComponents[8])
            , ((android.widget.TextView) bindingComponents[19])
            , ((android.widget.TextView) bindingComponents[15])
            , ((android.widget.TextView) bindingComponents[11])
            , ((android.widget.TextView) bindingComponents[22])
            , ((android.view.View) bindingComponents[5])
            );
        // type check only; the view is not kept
        RelativeLayout layoutContinue = (RelativeLayout) bindingComponents[20];
        ((RelativeLayout) bindingComponents[0]).setTag(null);
        // Storing the binding on root under R.id.dataBinding lets it be fetched from that view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Nothing is observed here, so this single bit only marks a pass as pending for hasPendingBindings
                // to report.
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
        // No LiveData is registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no views to update; clearing the flag only ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super constructor returns. The constructor's call to invalidateAll then
     * replaces all ones with bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
