/*
 * Binds a bottom-sheet layout. The constructor maps the inflated views into an array, keeps the
 * ones it needs and schedules a first bind. Field changes reported through onFieldChange, or a
 * call to invalidateAll, set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose masks overlap them. Every read and write
 * of mDirtyFlags happens inside synchronized (this), so the setters and executeBindings can run on
 * different threads without losing a bit.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;

import solmenia.vizio.smartcast.remote.R;

/**
 * Dirty bits: 1 and 2 come from changes to observed fields 0 and 1 in onFieldChange, 8 is a full rebind set by
 * invalidateAll. Mask 13 is bits 1, 4 and 8; mask 14 is bits 2, 4 and 8.
 */
public final class BottomSheetBinding extends BottomSheetBindingBase {
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView messageText;
    public static final SparseIntArray sViewsWithIds;

    public BottomSheetBinding(View view) {
        // Seven slots: sViewsWithIds places three views by id at indices 4 to 6, and indices 0 to
        // 3 are the views whose tags are cleared below.
        this(view, ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds));
    }

    private BottomSheetBinding(View view, Object[] bindings) {
        super(null, view, (Button) bindings[3], (View) bindings[1]);
        ImageButton closeButton = (ImageButton) bindings[4];
        RecyclerView recyclerView = (RecyclerView) bindings[6];
        TextView noticeText = (TextView) bindings[5];
        this.actionButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.messageText = textView;
        textView.setTag(null);
        this.grabberLine.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be looked up
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 8 and requests a rebind, so the first pass applies both backgrounds and both
        // visibilities.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 sets bit 1 here, field 1 goes to onChangeButtonVisibility for bit 2, and any
        // other field returns false; within a field, only fieldId 0 counts as a change.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeButtonVisibility(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeButtonVisibility(int fieldId) {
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
            // Assigning 8 rather than or-ing it drops other pending bits, which loses nothing
            // because masks 13 and 14 both include bit 8.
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
            // The flags are read and cleared under the lock, so a change during executeBindings is kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean buttonFlag = false;
        boolean messageFlag;
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                updateLiveDataRegistration(0, null);
                messageFlag = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox((Boolean) null));
            } else {
                messageFlag = false;
            }
            if ((dirtyFlags & 14L) != 0L) {
                updateLiveDataRegistration(1, null);
                buttonFlag = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox((Boolean) null));
            }
        } else {
            messageFlag = false;
        }
        // For example, flags of 2 from a field-1 change pass this test (2 & 14 = 2) but skip the
        // message text below (2 & 13 = 0).
        if ((dirtyFlags & 14L) != 0L) {
            BindingAdapters.bindVisibility(this.actionButton, buttonFlag);
        }
        // Bit 8: full rebind, apply the rounded backgrounds.
        if ((dirtyFlags & 8L) != 0L) {
            View root = this.rootLayout;
            // Context.getColor exists from API 23; older releases read the same color through
            // Resources.getColor.
            int sdkInt = Build.VERSION.SDK_INT;
            // The last argument is the corner radius given to the adapter: 20 here and 2 for the
            // grabber line.
            BindingAdapters.bindRoundedBackground(root,
                    sdkInt >= 23 ? root.getContext().getColor(R.color.background_bottom_sheet)
                    : root.getResources().getColor(R.color.background_bottom_sheet), 20.0F);
            View grabberLine = this.grabberLine;
            BindingAdapters.bindRoundedBackground(grabberLine,
                    sdkInt >= 23 ? grabberLine.getContext().getColor(R.color.color_grabber_line)
                    : grabberLine.getResources().getColor(R.color.color_grabber_line), 2.0F);
        }
        if ((dirtyFlags & 13L) != 0L) {
            BindingAdapters.bindVisibility(this.messageText, messageFlag);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_close, 4);
        sparseIntArray.put(R.id.textview_notice, 5);
        sparseIntArray.put(R.id.recycler_view, 6);
    }
}
