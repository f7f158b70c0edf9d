/*
 * Binds the remote-control screen. The constructor takes 32 mapped views, passes most buttons and
 * panels to the base class and schedules a first bind. setPrimaryState and setSecondaryState each
 * store a Boolean, set their own dirty bit, notify listeners of the property and request a rebind.
 * executeBindings reads both states, then toggles the two panels from primaryState and the root
 * layout from secondaryState, each only when its own bit or the full-rebind bit is set. All reads
 * and writes of mDirtyFlags happen under synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import adapters.BindingAdapters;

/**
 * Dirty bits: 1 is primaryState, 2 is secondaryState, 4 is a full rebind set by invalidateAll. The field
 * starts at -1, so every bit is set until the first executeBindings.
 */
public final class RemoteControlBinding extends RemoteControlBindingBase {
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public static final SparseIntArray sViewsWithIds;

    public RemoteControlBinding(View view) {
        // Thirty-two slots: sViewsWithIds places views found by id at indices 3 to 31, and indices
        // 0 to 2 are the remaining views whose tags the constructor clears.
        this(view, ViewDataBinding.mapBindings(view, 32, null, sViewsWithIds));
    }

    private RemoteControlBinding(View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the first
        // view passed is slot 31 and the last is slot 9.
        super(null, view, (ImageButton) bindings[31], (ImageButton) bindings[5], (Button) bindings[11], (ImageButton) bindings[24], (ImageButton) bindings[6], (ImageButton) bindings[21], (ImageButton) bindings[26], (ImageButton) bindings[19], (ImageButton) bindings[25], (Button) bindings[12], (ImageButton) bindings[27], (ImageButton) bindings[29], (ImageButton) bindings[23], (ImageButton) bindings[4], (ImageButton) bindings[22], (Button) bindings[13], (Button) bindings[14], (Button) bindings[10], (ImageButton) bindings[20], (Button) bindings[18], (Button) bindings[17], (ImageButton) bindings[30], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[8], (RelativeLayout) bindings[1], (SegmentedButtonGroup) bindings[7], (View) bindings[9]);
        LinearLayout appsLayout = (LinearLayout) bindings[28];
        RelativeLayout bottomLayout = (RelativeLayout) bindings[15];
        LinearLayout topLayout = (LinearLayout) bindings[3];
        LinearLayout volumeControlsLayout = (LinearLayout) bindings[16];
        this.primaryPanel.setTag(null);
        this.alternatePanel.setTag(null);
        RelativeLayout root = (RelativeLayout) bindings[0];
        this.rootLayout = root;
        root.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be found from
        // the view later.
        view.setTag(solmenia.vizio.smartcast.remote.R.id.dataBinding, this);
        // Called after every field is assigned, because the rebind it requests reads primaryPanel,
        // alternatePanel and rootLayout.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The states arrive through the setters rather than observed fields, so no field change is
        // ever reported here.
        return false;
    }

    @Override
    public final void setPrimaryState(Boolean primaryState) {
        this.primaryState = primaryState;
        synchronized (this) {
            // Or-ing keeps bits already pending, so an earlier secondaryState change is not lost
            // before executeBindings runs.
            this.mDirtyFlags |= 1L;
        }
        // Listeners registered on this binding hear of the change under property id 7, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setSecondaryState(Boolean secondaryState) {
        this.secondaryState = secondaryState;
        synchronized (this) {
            // Bit 2 marks secondaryState for executeBindings; other pending bits are kept.
            this.mDirtyFlags |= 2L;
        }
        // Property id 12 is the one reported for secondaryState.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes executeBindings re-evaluate both states, since both masks 5 and 6 include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True after invalidateAll or either setter, until executeBindings clears the flags.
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
            // The flags are read and cleared under the lock, so a change made while executeBindings applies
            // views sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both states are read once into locals, so the whole pass works from one snapshot even if
        // a setter runs meanwhile.
        Boolean primaryState = this.primaryState;
        Boolean secondaryState = this.secondaryState;
        boolean rootFlag = false;
        // Bits 1 and 4: primary state changed or full rebind.
        long primaryFlags = dirtyFlags & 5L;
        boolean primaryFlag;
        boolean alternateFlag;
        if (primaryFlags != 0L) {
            // safeUnbox turns a null primaryState into false, so with a never-set state
            // primaryFlag is false and alternateFlag is true.
            primaryFlag = ViewDataBinding.safeUnbox(primaryState);
            // Inside this branch the two flags are always opposite; for example, primaryState true
            // gives primaryFlag true and alternateFlag false.
            alternateFlag = ViewDataBinding.safeUnbox(!primaryFlag);
        } else {
            // These values go unused when bits 1 and 4 are clear, because the panels are then left
            // untouched.
            primaryFlag = false;
            alternateFlag = false;
        }
        // Bits 2 and 4: secondary state changed or full rebind.
        long secondaryFlags = dirtyFlags & 6L;
        if (secondaryFlags != 0L) {
            // rootFlag is the inverse of secondaryState: true gives false, while null or false
            // give true.
            rootFlag = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(secondaryState));
        }
        // For example, after setSecondaryState alone the flags are 2, and 2 & 5 is 0, so the
        // panels keep their current visibility.
        if (primaryFlags != 0L) {
            BindingAdapters.bindVisibility(this.primaryPanel, primaryFlag);
            BindingAdapters.bindVisibility(this.alternatePanel, alternateFlag);
        }
        if (secondaryFlags != 0L) {
            // Reached for flags 2 or 4, such as the first bind after invalidateAll (4 & 6 = 4).
            BindingAdapters.bindVisibility(this.rootLayout, rootFlag);
        }
    }

    static {
        // Maps each layout id to its slot in the bindings array; slots 3 to 31 are filled this
        // way.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.layout_top, 3);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_power, 4);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_back, 5);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_home, 6);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.segmented_type, 7);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.layout_controls, 8);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.view_swipe, 9);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_up, 10);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_down, 11);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_left, 12);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_right, 13);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_select, 14);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.layout_bottom, 15);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.layout_volume_controls, 16);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_vol_up, 17);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_vol_down, 18);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_instant_replay, 19);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_voice, 20);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_info, 21);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_rewind, 22);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_play, 23);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_fwd, 24);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_keyboard, 25);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_input, 26);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_mute, 27);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.layout_apps, 28);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_netflix, 29);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_youtube, 30);
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.btn_appletv, 31);
    }
}
