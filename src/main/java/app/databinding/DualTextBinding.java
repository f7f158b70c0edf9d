/*
 * Binds a two-line row to an ActionViewModel: title and subtitle LiveData fill two TextViews, and
 * a click listener goes on the rootLayout held by the base class. onFieldChange turns a change on
 * local id 0 (title) or 1 (subtitle) into bit 0 or 1 of mDirtyFlags. executeBindings later takes
 * and clears the flags, then re-reads and sets only the text whose mask is hit. Bit 3 is in both
 * text masks, so setting it refreshes both lines together.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import solmenia.vizio.smartcast.remote.R;
import app.gdrive.ActionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DualTextBinding extends DualTextBase  {

    public final TextView titleText;
    public final TextView subtitleText;

    public DualTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }
    private DualTextBinding(View root, Object[] bindingComponents) {
        // The root LinearLayout in slot 0 goes to the base class, which exposes it as rootLayout
        // for the tag clear and the click listener below.
        super(null, root, ((android.widget.LinearLayout) bindingComponents[0]));
        this.rootLayout.setTag(null);
        titleText = (TextView) bindingComponents[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindingComponents[2];
        subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone makes executeBindings rebind every view, because each mask there includes 0x10.
                mDirtyFlags = 0x10L;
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
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onChangeViewModelSubtitle(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        MutableLiveData viewModelTitle = null;
        java.lang.String viewModelSubtitleGet = null;
        MutableLiveData viewModelSubtitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        ActionViewModel viewModel = mViewModel;

        // Worked case: a subtitle change sets 0x2. Masks 0x1b and 0x1a match but 0x19 does not, so
        // only the subtitle is re-read and set, and the title TextView is left untouched.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = (java.lang.String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                // Registering again on each subtitle refresh keeps local id 1 on whichever
                // LiveData the current view model holds, so later changes reach
                // onChangeViewModelSubtitle.
                updateLiveDataRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = (java.lang.String) viewModelSubtitle.getValue();
                }
            }
        }
        // Only bits 2 and 4 touch the listener, so text changes never reattach it.
        if ((dirtyFlags & 0x14L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
    }
    // bit 0: title, bit 1: subtitle, bit 2: click listener, bit 4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
