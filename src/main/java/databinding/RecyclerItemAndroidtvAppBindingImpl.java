/*
 * Binds an app tile to a BrowseViewModel. A change in any of the five observed LiveData slots sets
 * one dirty bit, and so does each setter. executeBindings takes and clears all bits under the
 * lock, then updates only the views whose own bit, view model bit or full-rebind bit is set. Each
 * update re-registers its slot, so a replaced view model or live data is observed instead of the
 * old one.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.gdrive.BrowseViewModel;
import bindings.BindingAdapters;
import solmenia.vizio.smartcast.remote.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 name, 0x2 textColor, 0x4 selectedIndex (icon), 0x8 isSelecting (has icon), 0x10 starIcon,
 * 0x20 star listener, 0x40 row listener, 0x80 view model, 0x100 full rebind.
 */
public final class RecyclerItemAndroidtvAppBindingImpl extends RecyclerItemAndroidtvAppBinding {
    public View.OnClickListener onItemClickListener;
    public View.OnClickListener onItemSelectListener;
    public BrowseViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows this to the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public RecyclerItemAndroidtvAppBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, null));
    }

    private RecyclerItemAndroidtvAppBindingImpl(View root, Object[] bindings) {
        super(null, root, 5, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2],
                (ImageButton) bindings[3]);
        // The mapped views' tags are cleared, and the root is tagged with this binding so that the
        // binding can be found from the view.
        rootLayout.setTag(null);
        iconView.setTag(null);
        labelText.setTag(null);
        starButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is needed, because every update mask includes 0x100.
            dirtyFlags = 0x100L;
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
        // Slots 0 to 4 are name, textColor, selectedIndex, isSelecting and starIcon: bits 0x1 to 0x10.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            // For example, a change in slot 2 sets 1 << 2 = 0x4, which only the 0x184 mask
            // catches, so only the icon image is rebound.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void setOnItemSelectListener(View.OnClickListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are copied and reset under the lock, so a change that arrives during the
            // update sets a bit for the next pass instead of being lost.
            dirtyFlags = 0L;
        }
        BrowseViewModel vm = viewModel;
        // Mask 0x181 is the name bit, the view model bit and the full-rebind bit; every mask below
        // follows the same pattern with its own bit.
        if ((flags & 0x181L) != 0) {
            MutableLiveData name = vm != null ? vm.name : null;
            updateLiveDataRegistration(0, name);
            TextViewBindingAdapter.setText(labelText, name != null ? (String) name.getValue() : null);
        }
        if ((flags & 0x182L) != 0) {
            MutableLiveData textColor = vm != null ? vm.textColor : null;
            updateLiveDataRegistration(1, textColor);
            // A missing colour unboxes to 0, which clears the tile's background.
            BindingAdapters.setTint(iconView, ViewDataBinding.safeUnbox(textColor != null ? (Integer) textColor.getValue() : null),
                    8.0F);
        }
        if ((flags & 0x184L) != 0) {
            MutableLiveData icon = vm != null ? vm.selectedIndex : null;
            updateLiveDataRegistration(2, icon);
            // A null icon id unboxes to 0 and clears the image.
            BindingAdapters.setImageResource(iconView, ViewDataBinding.safeUnbox(icon != null ? (Integer) icon.getValue() : null));
        }
        if ((flags & 0x188L) != 0) {
            // A null value unboxes to false, so the name stays visible when the view model gives
            // no value.
            MutableLiveData hasIcon = vm != null ? vm.isSelecting : null;
            updateLiveDataRegistration(3, hasIcon);
            // With an icon the tile shows the icon alone; without one, the name on the coloured tile.
            BindingAdapters.bindVisibility(labelText, ViewDataBinding.safeUnbox(hasIcon != null ? (Boolean) hasIcon.getValue() : null));
        }
        if ((flags & 0x190L) != 0) {
            MutableLiveData star = vm != null ? vm.starIcon : null;
            updateLiveDataRegistration(4, star);
            BindingAdapters.setImageResource(starButton, ViewDataBinding.safeUnbox(star != null ? (Integer) star.getValue() : null));
        }
        if ((flags & 0x120L) != 0) {
            starButton.setOnClickListener(onItemSelectListener);
        }
        if ((flags & 0x140L) != 0) {
            rootLayout.setOnClickListener(onItemClickListener);
        }
    }
}
