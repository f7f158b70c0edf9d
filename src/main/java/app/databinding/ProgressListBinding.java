/*
 * Binds a list screen to a ListViewModel, setting the visibility of four views from two LiveData
 * values. isLoading (local id 0, bit 0) drives titleText and progressBar, and items (local id 1,
 * bit 1) drives emptyView and recyclerView in opposite states. onFieldChange sets those bits and
 * invalidateAll sets bit 3. executeBindings clears the flags and rebinds only the matching pair.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import bindings.BindingAdapters;
import solmenia.vizio.smartcast.remote.R;
import app.gdrive.ListViewModel;

public final class ProgressListBinding extends ProgressListBase  {

    public final TextView titleText;

    public ProgressListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, null));
    }
    private ProgressListBinding(View root, Object[] bindingComponents) {
        super(null, root, ((android.widget.TextView) bindingComponents[2])
            , ((android.widget.ProgressBar) bindingComponents[3])
            , ((androidx.recyclerview.widget.RecyclerView) bindingComponents[1])
            );
        ((ConstraintLayout) bindingComponents[0]).setTag(null);
        // Slot 4 is kept here as titleText; slots 1 to 3 go to the base class.
        this.titleText = (TextView) bindingComponents[4];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 sits in both masks, 0xd and 0xe, so it rebinds all four views; bit 2 is
                // also in both masks.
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
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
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
        boolean viewModelIsLoading = false;
        MutableLiveData viewModelIsLoading1 = null;
        java.lang.Boolean viewModelItemsValue = null;
        ListViewModel viewModel = mViewModel;
        MutableLiveData viewModelItems = null;
        boolean viewModelItemsIsEmpty = false;
        boolean viewModelItemsNotEmpty = false;
        java.lang.Boolean viewModelIsLoadingValue = null;

        // 0xf covers bits 0 to 3, any one of which needs at least one LiveData read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading1 = viewModel.isLoading;
                }
                updateLiveDataRegistration(0, viewModelIsLoading1);
                if (viewModelIsLoading1 != null) {
                    viewModelIsLoadingValue = (java.lang.Boolean) viewModelIsLoading1.getValue();
                }

                viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
                // The value is negated before use: a null or false isLoading unboxes to false and
                // becomes true, and true becomes false. So titleText and progressBar get the
                // opposite of the loading value.
                viewModelIsLoading = ViewDataBinding.safeUnbox(!viewModelIsLoading);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                }
                updateLiveDataRegistration(1, viewModelItems);
                if (viewModelItems != null) {
                    // The items LiveData is read as a Boolean; a null view model or null value
                    // unboxes to false.
                    viewModelItemsValue = (java.lang.Boolean) viewModelItems.getValue();
                }

                viewModelItemsIsEmpty = ViewDataBinding.safeUnbox(viewModelItemsValue);
                // Example: a value of true gives recyclerView true and emptyView false, while
                // false or null gives recyclerView false and emptyView true, so the two are passed
                // opposite values.
                viewModelItemsNotEmpty = ViewDataBinding.safeUnbox(!viewModelItemsIsEmpty);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindVisibility(this.titleText, viewModelIsLoading);
            BindingAdapters.bindVisibility(this.progressBar, viewModelIsLoading);
        }
        // A change to one LiveData rebinds only its own pair, since 0xd lacks bit 1 and 0xe lacks
        // bit 0.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindVisibility(this.emptyView, viewModelItemsNotEmpty);
            BindingAdapters.bindVisibility(this.recyclerView, viewModelItemsIsEmpty);
        }
    }
    // bit 0: isLoading, bit 1: items, bit 3: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
