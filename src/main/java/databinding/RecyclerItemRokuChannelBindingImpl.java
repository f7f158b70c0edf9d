/*
 * Keeps a channel row in step with its view model and two click listeners. Setters and LiveData
 * changes only OR a bit into dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears the flags under the same lock, then updates only the views whose bits are set. The
 * channelId and starIcon LiveData sit in observer slots 0 and 1. Each pass that reads them
 * registers them again, so their later changes come back through onFieldChange.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import bindings.BindingAdapters;
import solmenia.vizio.smartcast.remote.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.RokuChannelItemViewModel;

/** Dirty bits: 0x1 channelId, 0x2 starIcon, 0x4 row listener, 0x8 star listener, 0x10 view model, 0x20 full rebind. */
public final class RecyclerItemRokuChannelBindingImpl extends RecyclerItemRokuChannelBinding {
    public View.OnClickListener onItemClickListener;
    public View.OnClickListener onItemSelectListener;
    public RokuChannelItemViewModel viewModel;
    /**
     * The value starts at -1, but the constructor's invalidateAll replaces it with 0x20, so the
     * first executeBindings does a full rebind.
     */
    public long dirtyFlags = -1L;

    public RecyclerItemRokuChannelBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    private RecyclerItemRokuChannelBindingImpl(View root, Object[] bindings) {
        // The mapped array's order fixes the views: 0 is the root layout, 1 the channel text and 2
        // the star button. The 2 passed to super is the number of LiveData slots used below.
        super(null, root, 2, (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageButton) bindings[2]);
        rootLayout.setTag(null);
        channelText.setTag(null);
        starButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x20 is in every mask of executeBindings,
            // so any partial bits already set no longer matter.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) in slot 0 or 1 counts. Returning true makes the
        // base class schedule a rebind.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row share one pass.
        requestRebind();
    }

    @Override
    public final void setOnItemSelectListener(View.OnClickListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RokuChannelItemViewModel vm = viewModel;
        // Example: after only setOnItemSelectListener, flags is 0x8. The masks 0x31, 0x32 and 0x24
        // all miss it, so only the star button's listener is set again.
        if ((flags & 0x31L) != 0) {
            MutableLiveData channelId = vm != null ? vm.channelId : null;
            // Re-pointing slot 0 at the current LiveData keeps its future value changes arriving
            // here. A null view model passes null and leaves nothing observed in that slot.
            updateLiveDataRegistration(0, channelId);
            TextViewBindingAdapter.setText(channelText, channelId != null ? (String) channelId.getValue() : null);
        }
        if ((flags & 0x32L) != 0) {
            MutableLiveData star = vm != null ? vm.starIcon : null;
            updateLiveDataRegistration(1, star);
            // safeUnbox turns a missing icon value into 0 before it reaches
            // BindingAdapters.setImageResource.
            BindingAdapters.setImageResource(starButton, ViewDataBinding.safeUnbox(star != null ? (Integer) star.getValue() : null));
        }
        if ((flags & 0x24L) != 0) {
            rootLayout.setOnClickListener(onItemClickListener);
        }
        if ((flags & 0x28L) != 0) {
            starButton.setOnClickListener(onItemSelectListener);
        }
    }
}
