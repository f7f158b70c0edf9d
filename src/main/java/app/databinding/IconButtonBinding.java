/*
 * Binds a button row to a SearchViewModel, feeding five LiveData values into three views and
 * adding two click listeners. Each LiveData is observed under its own local id (0 isLoading, 1
 * textColor, 2 errorMessage, 3 starIcon, 4 results), and onFieldChange maps a change on id n to
 * bit n of mDirtyFlags. Bits 5 and 6 stand for the button and root listeners, bit 8 for a full
 * refresh, and bit 7 also appears in every view-model mask. executeBindings takes and clears the
 * flags under the lock, re-reads the LiveData whose bits are set, then applies each result through
 * the binding adapters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import bindings.BindingAdapters;
import solmenia.vizio.smartcast.remote.R;
import app.gdrive.SearchViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IconButtonBinding extends IconButtonBase  {

    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView labelText;

    public IconButtonBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, null));
    }
    private IconButtonBinding(View root, Object[] bindingComponents) {
        // The ImageButton in slot 3 goes to the base class as button; slots 0 to 2 are kept here
        // as the root, icon and label views.
        super(null, root, ((android.widget.ImageButton) bindingComponents[3])
            );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindingComponents[1];
        this.iconView.setTag(null);
        this.labelText = (TextView) bindingComponents[2];
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 8 is in every mask in executeBindings, so it alone refreshes every view and both
                // listeners.
                mDirtyFlags = 0x100L;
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
        // Local id 0 is handled inline, and ids 1 to 4 go to the matching helper, each of which
        // sets the bit equal to its id. Any other id, or any fieldId other than 0, returns false.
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
            return onChangeViewModelTextColor(fieldId);
        case 2 :
            return onChangeViewModelErrorMessage(fieldId);
        case 3 :
            return onChangeViewModelStarIcon(fieldId);
        case 4 :
            return onChangeViewModelResults(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTextColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStarIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelResults(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // These defaults are what the views receive when the view model or a value is absent: 0
        // for colour and icon, false for loading, since safeUnbox turns a null Integer or Boolean
        // into 0 or false.
        int viewModelTextColorGet = 0;
        int viewModelStarIconGet = 0;
        boolean viewModelIsLoadingGet = false;
        MutableLiveData viewModelTextColor = null;
        java.lang.String viewModelErrorMessageGet = null;
        android.view.View.OnClickListener buttonClickListener = mButtonClickListener;
        java.lang.String viewModelResultsGet = null;
        android.view.View.OnClickListener rootClickListener = mRootClickListener;
        MutableLiveData viewModelIsLoading = null;
        MutableLiveData viewModelErrorMessage = null;
        MutableLiveData viewModelStarIcon = null;
        java.lang.Integer viewModelTextColorGet1 = null;
        java.lang.Boolean viewModelIsLoadingGet1 = null;
        java.lang.Integer viewModelStarIconGet1 = null;
        SearchViewModel viewModel = mViewModel;
        MutableLiveData viewModelResults = null;

        // 0x19f gathers bits 0 to 4 plus 7 and 8, so the outer check skips all LiveData work when
        // only a listener bit is set.
        if ((dirtyFlags & 0x19fL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet1 = (java.lang.Boolean) viewModelIsLoading.getValue();
                }

                // Example: if isLoading holds null, safeUnbox yields false and bindVisibility
                // receives false for the label.
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoadingGet1);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelTextColor = viewModel.textColor;
                }
                updateLiveDataRegistration(1, viewModelTextColor);
                if (viewModelTextColor != null) {
                    viewModelTextColorGet1 = (java.lang.Integer) viewModelTextColor.getValue();
                }

                viewModelTextColorGet = ViewDataBinding.safeUnbox(viewModelTextColorGet1);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                // Observing under id 2 routes later error changes to
                // onChangeViewModelErrorMessage, which sets bit 2 and so matches mask 0x184 here
                // and below.
                updateLiveDataRegistration(2, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGet = (java.lang.String) viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelStarIcon = viewModel.starIcon;
                }
                updateLiveDataRegistration(3, viewModelStarIcon);
                if (viewModelStarIcon != null) {
                    viewModelStarIconGet1 = (java.lang.Integer) viewModelStarIcon.getValue();
                }

                viewModelStarIconGet = ViewDataBinding.safeUnbox(viewModelStarIconGet1);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelResults = viewModel.results;
                }
                updateLiveDataRegistration(4, viewModelResults);
                if (viewModelResults != null) {
                    viewModelResultsGet = (java.lang.String) viewModelResults.getValue();
                }
            }
        }
        // The listener masks 0x120 and 0x140 exclude the view-model bits, so a LiveData change
        // never reattaches either listener.
        if ((dirtyFlags & 0x120L) != 0) {
            this.button.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The star icon value goes onto the button, not iconView; iconView instead gets the
            // error message image and the text colour tint, with a fixed 0.0F as the third
            // argument.
            BindingAdapters.setImageResource(this.button, viewModelStarIconGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.setImage(this.iconView, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.setTint(this.iconView, viewModelTextColorGet, 0.0F);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelResultsGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The label has two sources: results sets its text under bit 4 and isLoading sets its
            // visibility under bit 0, so either can change without redoing the other.
            BindingAdapters.bindVisibility(this.labelText, viewModelIsLoadingGet);
        }
    }
    @Override
    public final void setButtonClickListener(android.view.View.OnClickListener ButtonClickListener) {
        // The field is stored before the bit is set, so the next pass in executeBindings reads the new listener.
        this.mButtonClickListener = ButtonClickListener;
        synchronized(this) {
            // Bit 5 is read only by the 0x120 check in executeBindings, so this refreshes the button listener
            // alone.
            mDirtyFlags |= 0x20L;
        }
        // Property id 10 is reported to the binding's change listeners before the rebind is
        // requested.
        notifyPropertyChanged(10);
        requestRebind();
    }
    // bits 0-4: view model fields, bit 5: button listener, bit 6: root listener, bit 8: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
