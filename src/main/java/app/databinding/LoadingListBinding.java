/*
 * Binds a ListViewModel's loadCompleted, progressHidden and hasItems LiveData to the visibility of
 * a progress bar, a list view and an empty-state text. Change callbacks set bits in mDirtyFlags
 * (0x1 loadCompleted, 0x2 progressHidden, 0x4 hasItems, 0x10 full rebind) and return true.
 * executeBindings clears them and reads only the LiveData those bits cover. It keeps extra derived
 * bits in a local copy so that hasItems is consulted only after loading has completed.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;

import app.gdrive.ListViewModel;

import solmenia.vizio.smartcast.remote.R;

public final class LoadingListBinding extends ItemBindingBase  {

    @NonNull
    public final ProgressBar progressBar;
    /**
     * Starts all-ones; the constructor's invalidateAll replaces the value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public LoadingListBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, null));
    }

    private LoadingListBinding(View root, Object[] bindings) {
        // mapBindings returns four slots: 0 the root ConstraintLayout, 1 the RecyclerView, 2 the
        // empty-state TextView and 3 the progress bar. The base class receives the list and text
        // views.
        super(root, (TextView) bindings[2], (RecyclerView) bindings[1], null);

        listView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = ((ProgressBar) bindings[3]);
        progressBar.setTag(null);
        emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);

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
            // 0x10 is in masks 0x1d and 0x1a, so a full pass re-reads loadCompleted and
            // progressHidden. hasItems is re-read only if loading has completed.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 loadCompleted, 1 progressHidden, 2
        // hasItems. Only field id 0 sets a bit.
        switch (localFieldId) {
            case 0:
                // ViewModel.loadCompleted changed
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelProgressHidden(fieldId);
            case 2:
                return onChangeViewModelHasItems(fieldId);
        }
        return false;
    }

    /**
     * Bit 0x4 is part of mask 0x1d. A hasItems change therefore reruns the loadCompleted branch,
     * which reads hasItems again only if loading has completed.
     */
    public final boolean onChangeViewModelHasItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelProgressHidden(int fieldId) {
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
        // Copies and clears under the lock, so a change arriving mid-pass sets new bits for a
        // later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel ViewModel = viewModel;
        boolean emptyTextVisible = false;
        boolean ViewModelLoadCompletedSafeUnbox = false;
        boolean notLoadCompleted = false;
        boolean progressBarVisible = false;
        boolean ViewModelHasItemsSafeUnbox = false;
        boolean noItems = false;
        boolean listViewVisible = false;
        LiveData<Boolean> ViewModelLoadCompleted = null;
        LiveData<Boolean> ViewModelProgressHidden = null;
        LiveData<Boolean> ViewModelHasItems = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1dL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.loadCompleted
                    ViewModelLoadCompleted = ViewModel.loadCompleted;
                }
                updateLiveDataRegistration(0, ViewModelLoadCompleted);

                // read safeUnbox(ViewModel.loadCompleted.getValue())
                ViewModelLoadCompletedSafeUnbox = ViewDataBinding.safeUnbox(ViewModelLoadCompleted != null ? ViewModelLoadCompleted.getValue() : null);
                // bits 0x20-0x100 record which branches need ViewModel.hasItems below
                if ((dirtyFlags & 0x1dL) != 0) {
                    // One of 0x40 (completed) or 0x20 (not completed) is set here, and below one
                    // of 0x100 (not completed) or 0x80 (completed). These derived bits exist only
                    // in the local copy and never reach mDirtyFlags.
                    if (ViewModelLoadCompletedSafeUnbox) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read !safeUnbox(ViewModel.loadCompleted.getValue())
                notLoadCompleted = !ViewModelLoadCompletedSafeUnbox;
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (notLoadCompleted) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // A progressHidden change or a full rebind lands here. A null or missing value unboxes
            // to false, so the bar is shown unless progressHidden is true.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.progressHidden
                    ViewModelProgressHidden = ViewModel.progressHidden;
                }
                updateLiveDataRegistration(1, ViewModelProgressHidden);

                // read !safeUnbox(ViewModel.progressHidden.getValue())
                progressBarVisible = !ViewDataBinding.safeUnbox(ViewModelProgressHidden != null ? ViewModelProgressHidden.getValue() : null);
            }
        }
        // 0x40 and 0x80 are set only when loadCompleted is true. So hasItems is read and
        // registered in slot 2 only after loading completes; before that, its unboxed value stays
        // false.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.hasItems
                ViewModelHasItems = ViewModel.hasItems;
            }
            updateLiveDataRegistration(2, ViewModelHasItems);

            // read safeUnbox(ViewModel.hasItems.getValue())
            ViewModelHasItemsSafeUnbox = ViewDataBinding.safeUnbox(ViewModelHasItems != null ? ViewModelHasItems.getValue() : null);
            // noItems is derived only in the completed case; otherwise it keeps its false default.
            if ((dirtyFlags & 0x40L) != 0) {
                noItems = !ViewModelHasItemsSafeUnbox;
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: with loadCompleted false, the empty text is hidden and the list is shown,
            // whatever hasItems holds. With loadCompleted true and hasItems true, the list shows
            // and the text hides. With hasItems false or null, the text shows and the list hides.
            emptyTextVisible = ViewModelLoadCompletedSafeUnbox ? noItems : false;
            listViewVisible = notLoadCompleted ? true : ViewModelHasItemsSafeUnbox;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisible(this.progressBar, progressBarVisible);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            BindingAdapters.setVisible(this.emptyText, emptyTextVisible);
            BindingAdapters.setVisible(this.listView, listViewVisible);
        }
    }

}
