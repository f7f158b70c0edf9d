/*
 * Binds a card layout to a ChoiceViewModel: the view model's text LiveData fills messageText, and
 * a click listener goes on rootLayout. Changes arrive as bits in mDirtyFlags. invalidateAll sets
 * them, and so does onFieldChange when the observed LiveData changes. executeBindings later takes
 * and clears those bits under the same lock and refreshes only the views whose masks match. The
 * LiveData observer is registered again on each text refresh, so a replaced or null LiveData is
 * followed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import solmenia.vizio.smartcast.remote.R;
import app.gdrive.ChoiceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardTextBinding extends CardTextBase  {

    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        // Only the card is located by id; mapBindings puts it in slot 2 of the 3-slot array, and
        // the constructor reads slots 0 and 1 as the root layout and the text view.
        viewIndices.put(R.id.card_view, 2);
    }
    public final ConstraintLayout rootLayout;
    public final TextView messageText;

    public CardTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, viewIndices));
    }
    private CardTextBinding(View root, Object[] bindingComponents) {
        super(null, root);
        // type check only; the view is not kept
        CardView cardView = (CardView) bindingComponents[2];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
        // Clearing the tag removes the marker the layout used for mapping. The binding itself is
        // stored on root under R.id.dataBinding below, so it can be fetched from that view later.
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindingComponents[1];
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in both masks in executeBindings, 0xd and 0xa, so it refreshes both the text and the
                // listener.
                mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized(this) {
                        // Only fieldId 0 from the text LiveData sets bit 0; any other id returns
                        // false and leaves the flags unchanged.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        MutableLiveData viewModelText = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        ChoiceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelText = viewModel.text;
            }
            // Registering under local id 0 ties this LiveData to case 0 of onFieldChange; with no
            // view model, null is registered and the text is set to null.
            updateLiveDataRegistration(0, viewModelText);
            if (viewModelText != null) {
                viewModelTextGet = (java.lang.String) viewModelText.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTextGet);
        }
    }
    // bit 0: text, bit 1: click listener, bit 3: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
