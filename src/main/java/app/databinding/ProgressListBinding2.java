/*
 * Drives the visibility of a progress bar, a text view and a recycler view from three LiveData
 * booleans on a ListViewModel: isLoaded, isLoading and isEmpty. Each LiveData is registered under
 * a local id, and its change callback in onFieldChange sets one dirty bit. executeBindings swaps
 * the bits out under the lock, reads only the values those bits need, and shows or hides views
 * through setGone. invalidateAll sets the catch-all bit, so the first pass after construction
 * binds every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.gdrive.ListViewModel;
import solmenia.vizio.smartcast.remote.R;

public final class ProgressListBinding2 extends ListItemBinding {
    /**
     * Starts with every bit set; the constructor then replaces it with the catch-all bit through
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;

    public ProgressListBinding2(View root) {
        // Four slots and no id map: slot 0 is the root ConstraintLayout, 1 the list, 2 the text
        // and 3 the progress bar, as the casts read them.
        this(root, ViewDataBinding.mapBindings(root, 4, null, null));
    }

    // The views are looked up once and then handed to the superclass.
    private ProgressListBinding2(View root, Object[] bindings) {
        super(root,
                (TextView) bindings[2],
                (RecyclerView) bindings[1],
                null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);
        textView.setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Each dirty bit marks one changed value; 0b10000 rebinds everything.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ListViewModel vm = viewModel;
        boolean textGone = false;
        boolean loaded;
        boolean notLoaded;
        boolean progressGone;

        if ((flags & 0b11111L) != 0) {
            // Bits 0 (isLoaded), 2 (isEmpty), 3 and 4 all feed text and list visibility, so any of
            // them forces isLoaded to be read again.
            long loadedFlags = flags & 0b11101L;
            if (loadedFlags != 0) {
                MutableLiveData loadedState = vm != null ? vm.isLoaded : null;
                // Registering on each pass ties the observer to the current ViewModel's LiveData;
                // a null ViewModel gives a null value, which safeUnbox turns into false.
                updateLiveDataRegistration(0, loadedState);
                loaded = ViewDataBinding.safeUnbox(loadedState != null ? (Boolean) loadedState.getValue() : null);
                if (loadedFlags != 0) {
                    // Records which way loaded went in derived bits 0b1000000 or 0b100000, so that
                    // isEmpty below is read only when it matters.
                    flags |= loaded ? 0b1000000L : 0b100000L;
                }
                notLoaded = !loaded;
                if ((flags & 0b11101L) != 0) {
                    flags |= notLoaded ? 0b100000000L : 0b10000000L;
                }
            } else {
                loaded = false;
                notLoaded = false;
            }
            if ((flags & 0b11010L) != 0) {
                MutableLiveData loadingState = vm != null ? vm.isLoading : null;
                updateLiveDataRegistration(1, loadingState);
                // progressGone is the negation of isLoading, with null reading as not loading, so
                // the bar shows only while isLoading holds true.
                progressGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        loadingState != null ? (Boolean) loadingState.getValue() : null));
            } else {
                progressGone = false;
            }
        } else {
            loaded = false;
            notLoaded = false;
            progressGone = false;
        }

        boolean empty;
        boolean notEmpty;
        // 0b1000000 (loaded) and 0b10000000 (notLoaded false) both mean loading finished, the only
        // case where isEmpty is read; otherwise empty stays false.
        if ((flags & 0b11000000L) != 0) {
            MutableLiveData emptyState = vm != null ? vm.isEmpty : null;
            updateLiveDataRegistration(2, emptyState);
            empty = ViewDataBinding.safeUnbox(emptyState != null ? (Boolean) emptyState.getValue() : null);
            if ((flags & 0b1000000L) != 0) {
                notEmpty = !empty;
            } else {
                notEmpty = false;
            }
        } else {
            empty = false;
            notEmpty = false;
        }

        long loadedMask = flags & 0b11101L;
        boolean listGone;
        // Worked cases: loaded and empty shows the text and hides the list; loaded and not empty
        // hides the text and shows the list; not loaded shows the text and hides the list.
        if (loadedMask != 0) {
            if (loaded) {
                textGone = notEmpty;
            }
            listGone = notLoaded ? true : empty;
        } else {
            listGone = false;
        }

        // Views are written only when a bit in their mask is set, so a change to isLoading alone
        // leaves the text and list untouched.
        if ((flags & 0b11010L) != 0) {
            binding.BindingAdapters.setGone(progressBar, progressGone);
        }
        if (loadedMask != 0) {
            binding.BindingAdapters.setGone(textView, textGone);
            binding.BindingAdapters.setGone(recyclerView, listGone);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int value) {
        boolean handled = false;
        // Cases 0, 1 and 2 line up with the first arguments of the updateLiveDataRegistration calls for isLoaded, isLoading
        // and isEmpty.
        switch (localFieldId) {
            case 0:
                // Only a change event with value 0 marks isLoaded dirty; any other value is
                // reported as not handled.
                if (value == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0b1L;
                    }
                    handled = true;
                }
                break;
            case 1:
                return onChangeErrorState(value);
            case 2:
                return onChangeEmptyState(value);
            default:
                return false;
        }
        return handled;
    }

    /**
     * Handles local id 1, the isLoading registration, by setting bit 0b10, which the 0b11010 mask
     * in executeBindings tests.
     */
    public final boolean onChangeErrorState(int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEmptyState(int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }
}
