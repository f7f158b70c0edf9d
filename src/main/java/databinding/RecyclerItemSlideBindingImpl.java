/*
 * Binds a full-page slide to its MediaSlideViewModel. The item LiveData is observed in slot 0, and
 * each change or full invalidate loads the MediaItem's path into photoView through
 * BindingAdapters.setImageUrl. Bits are ORed in under the lock and taken once in executeBindings.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.vizio.smartcast.remote.R;
import viewmodel.MediaSlideViewModel;

/** Dirty bits: 0x1 item, 0x2 view model, 0x4 full rebind. */
public final class RecyclerItemSlideBindingImpl extends RecyclerItemSlideBinding {
    public MediaSlideViewModel viewModel;
    public long dirtyFlags = -1L;

    public RecyclerItemSlideBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, null));
    }

    private RecyclerItemSlideBindingImpl(View root, Object[] bindings) {
        // Index 1 of the mapped array is the photo view. Index 0 is the root, which only has its
        // tag cleared.
        super(null, root, 1, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        photoView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MediaSlideViewModel vm = viewModel;
        // 0x7 covers all three bits, so any change re-reads the item and reloads the image. A null
        // view model, LiveData or value passes a null path.
        if ((flags & 0x7L) != 0) {
            MutableLiveData item = vm != null ? vm.item : null;
            updateLiveDataRegistration(0, item);
            MediaItem media = item != null ? (MediaItem) item.getValue() : null;
            BindingAdapters.setImageUrl(photoView, media != null ? media.getPath() : null);
        }
    }
}
