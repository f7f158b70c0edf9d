/*
 * Binds a ButtonViewModel and a click listener to a root ConstraintLayout that holds a thumbnail
 * image and a badge image. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads and re-registers only
 * the LiveData the bits cover, and updates the matching views. The bits are 0x1 enabledState, 0x2
 * imageUrl, 0x4 click handler, 0x8 view model and 0x10 full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;

import app.gdrive.ButtonViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class ButtonBinding extends ControlBindingBase  {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final ImageView imageBadge;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * alone. Every read and write of this field happens inside a block synchronized on this
     * binding.
     */
    public long mDirtyFlags = -1L;

    public ButtonBinding(@NonNull View root) {
        // mapBindings fills three slots: 0 the root ConstraintLayout, 1 the thumbnail and 2 the
        // badge, matching the casts in the private constructor.
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    private ButtonBinding(View root, Object[] bindings) {
        super(null, root);

        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        imageThumbnail = ((ImageView) bindings[1]);
        imageThumbnail.setTag(null);
        imageBadge = ((ImageView) bindings[2]);
        imageBadge.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Queues a first full pass, so the views get values even before any setter is called.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Every mask in executeBindings (0x1b, 0x19, 0x1a, 0x14)
            // includes 0x10, so all views are refreshed.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is enabledState and 1 is
        // imageUrl. A true result reports that a rebind is needed; any other slot, or a field id
        // other than 0, returns false.
        switch (localFieldId) {
            case 0:
                // ViewModel.enabledState changed
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelImageUrl(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelImageUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while this pass
        // runs then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        ButtonViewModel ViewModel = viewModel;
        String ViewModelImageUrlGetValue = null;
        boolean ViewModelEnabledStateSafeUnbox = false;
        Boolean viewVisibleViewModelEnabledStateGetValue = null;
        LiveData<String> ViewModelImageUrl = null;
        LiveData<Boolean> ViewModelEnabledState = null;

        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.enabledState
                    ViewModelEnabledState = ViewModel.enabledState;
                }
                // Re-registers slot 0 on each pass, so a replaced view model moves the observer to
                // its own enabledState. With no view model, null is passed and slot 0 has no
                // source.
                updateLiveDataRegistration(0, ViewModelEnabledState);

                // A missing LiveData or a null value unboxes to false, which the negation turns
                // into true. So the badge shows when enabledState is false or null and hides only
                // when it is true.
                if (ViewModelEnabledState != null) {
                    // read ViewModel.enabledState.getValue()
                    viewVisibleViewModelEnabledStateGetValue = ViewModelEnabledState.getValue();
                }

                // read !safeUnbox(ViewModel.enabledState.getValue())
                ViewModelEnabledStateSafeUnbox = !ViewDataBinding.safeUnbox(viewVisibleViewModelEnabledStateGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.imageUrl
                    ViewModelImageUrl = ViewModel.imageUrl;
                }
                updateLiveDataRegistration(1, ViewModelImageUrl);

                if (ViewModelImageUrl != null) {
                    // read ViewModel.imageUrl.getValue()
                    ViewModelImageUrlGetValue = ViewModelImageUrl.getValue();
                }
            }
        }
        // 0x14 is a click-handler change or a full rebind. The listener, which may be null, is set
        // on the whole root layout, not on either image.
        if ((dirtyFlags & 0x14L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setImageUrl(this.imageThumbnail, ViewModelImageUrlGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setVisible(this.imageBadge, ViewModelEnabledStateSafeUnbox);
        }
    }

    @Override
    public final void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ButtonViewModel ViewModel) {
        // Bit 0x8 is in both LiveData masks (0x19 and 0x1a), so a new view model makes the next
        // pass re-read and re-register both enabledState and imageUrl from it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

}
