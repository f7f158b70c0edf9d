/*
 * Binds the device-search screen to a view model. The constructor maps nine views, clears the tags
 * on the message and status texts, registers itself on the root and schedules a first bind.
 * executeBindings reads the view model's showStatus and showMessage live data, registers them as
 * observed fields 0 and 1, and sets each text's visibility from its Boolean value. When either
 * live data changes, onFieldChange sets bit 1 or 2, and the next executeBindings updates only the
 * matching text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.vizio.smartcast.remote.R;

import app.gdrive.ListDeviceViewModel;

/**
 * Dirty bits: 1 is showStatus, 2 is showMessage, 8 is a full rebind set by invalidateAll. Mask 13 drives the
 * status text, mask 14 the message text.
 */
public final class SearchingBinding extends SearchingBindingBase {
    public long mDirtyFlags = -1L;
    public final TextView messageText;
    public static final SparseIntArray sViewsWithIds;

    public SearchingBinding(View view) {
        // Nine slots: indices 3 to 8 come from the ids in sViewsWithIds, and indices 0 to 2 are
        // the views whose tags the constructor clears.
        this(view, ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private SearchingBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[4], (LinearLayout) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[2]);
        LinearLayout searchingLayout = (LinearLayout) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        TextView titleText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.messageText = textView;
        textView.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field 0 is showStatus and field 1 is showMessage, matching the updateLiveDataRegistration calls in executeBindings.
        // Only fieldId 0 marks a change.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // Delegated to onChangeMessageVisibility, which sets bit 2 for the message text.
            return onChangeMessageVisibility(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Returns true only for fieldId 0; bit 2 is or-ed in so that bits already pending survive.
     */
    public final boolean onChangeMessageVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, yet it falls inside masks 13 and 14, so both texts are
            // re-evaluated.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so a change during executeBindings is kept for the
            // next pass.
            this.mDirtyFlags = 0L;
        }
        // A null view model makes both live data references null; safeUnbox then gives false, so
        // each text gets visibility 8.
        ListDeviceViewModel viewModel = this.viewModel;
        int messageVisibility = 0;
        int statusVisibility;
        if ((dirtyFlags & 15L) != 0L) {
            Boolean noValue = null;
            long statusFlags = dirtyFlags & 13L;
            if (statusFlags != 0L) {
                MutableLiveData showStatus;
                if (viewModel != null) {
                    showStatus = viewModel.showStatus;
                } else {
                    showStatus = null;
                }
                // Passing null here drops any earlier live data registered as field 0, so a
                // replaced view model stops driving the status text.
                updateLiveDataRegistration(0, showStatus);
                boolean statusShown = ViewDataBinding.safeUnbox(showStatus != null ? (Boolean) showStatus.getValue() : null);
                if (statusFlags != 0L) {
                    dirtyFlags |= statusShown ? 128L : 64L;
                }
                if (!statusShown) {
                    // 8 and 0 are View.GONE and View.VISIBLE: a true showStatus makes the text
                    // visible, while false or null removes it from the layout.
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
            }
            long messageFlags = dirtyFlags & 14L;
            if (messageFlags != 0L) {
                MutableLiveData showMessage;
                if (viewModel != null) {
                    showMessage = viewModel.showMessage;
                } else {
                    showMessage = null;
                }
                updateLiveDataRegistration(1, showMessage);
                // Same lookup as for the status text: a missing view model or value counts as
                // false.
                boolean messageShown = ViewDataBinding.safeUnbox(showMessage != null ? (Boolean) showMessage.getValue() : noValue);
                if (messageFlags != 0L) {
                    dirtyFlags |= messageShown ? 32L : 16L;
                }
                if (!messageShown) {
                    // messageVisibility stays 0 (visible) unless the value is false or null.
                    messageVisibility = 8;
                }
            }
        } else {
            statusVisibility = 0;
        }
        // For example, a showMessage change sets the flags to 2; 2 & 14 is nonzero and 2 & 13 is
        // 0, so only the message text is updated.
        if ((dirtyFlags & 14L) != 0L) {
            this.messageText.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 13L) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }
    }

    static {
        // Maps layout ids to slots 3 to 8 of the bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textview_title, 3);
        sparseIntArray.put(R.id.btn_close, 4);
        sparseIntArray.put(R.id.progress_bar, 5);
        sparseIntArray.put(R.id.layout_searching, 6);
        sparseIntArray.put(R.id.recycler_view, 7);
        sparseIntArray.put(R.id.layout_ads, 8);
    }
}
