/*
 * Binds a channel row to an M3uItemViewModel. Each change in the three observed LiveData slots
 * sets its bit, and executeBindings takes and clears all bits under the lock. It then updates only
 * the views whose own bit, view model bit or full-rebind bit is set, re-registering each slot so
 * that the current LiveData is observed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import solmenia.vizio.smartcast.remote.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.M3uItemViewModel;

/** Dirty bits: 0x1 title, 0x2 url, 0x4 logoUrl, 0x8 view model, 0x10 full rebind. The logo image itself is loaded by the adapter. */
public final class RecyclerItemM3uitemBindingImpl extends RecyclerItemM3uitemBinding {
    public M3uItemViewModel viewModel;
    public long dirtyFlags = -1L;

    public RecyclerItemM3uitemBindingImpl(View root) {
        // Four views are mapped: the root at index 0, followed by the logo, title and URL.
        this(root, ViewDataBinding.mapBindings(root, 4, null, null));
    }

    private RecyclerItemM3uitemBindingImpl(View root, Object[] bindings) {
        super(null, root, 3, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        logoImage.setTag(null);
        titleText.setTag(null);
        urlText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind is enough here, because each update mask includes 0x10.
            dirtyFlags = 0x10L;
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
        // Only slots 0 to 2 exist; any other slot, or a non-zero fieldId, is not a change this
        // binding tracks.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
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
        M3uItemViewModel vm = viewModel;
        if ((flags & 0x19L) != 0) {
            MutableLiveData title = vm != null ? vm.title : null;
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(titleText, title != null ? (String) title.getValue() : null);
        }
        // For example, a url change sets 0x2, which matches 0x1a but not 0x19 or 0x1c, so only the
        // URL text is rewritten.
        if ((flags & 0x1aL) != 0) {
            MutableLiveData url = vm != null ? vm.url : null;
            updateLiveDataRegistration(1, url);
            TextViewBindingAdapter.setText(urlText, url != null ? (String) url.getValue() : null);
        }
        if ((flags & 0x1cL) != 0) {
            MutableLiveData logoUrl = vm != null ? vm.logoUrl : null;
            updateLiveDataRegistration(2, logoUrl);
            // The logo URL only becomes the image's content description here, and a null live data
            // or value clears it.
            logoImage.setContentDescription(logoUrl != null ? (String) logoUrl.getValue() : null);
        }
    }
}
