/*
 * Controls the visibility of three parts of a button layout — a controls group, an apps group and
 * the root layout — from two nullable Boolean properties. Its many buttons and containers are
 * found by id through sViewsWithIds and handed to the base class; this class only clears tags and
 * sets visibility. Each setter stores its value, sets a dirty bit (0x1 controlsVisible, 0x2
 * appsVisible, 0x4 full rebind) and requests a rebind. executeBindings then applies only the
 * visibility changes whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import solmenia.app.tvremote.widget.ButtonTouch;
import solmenia.app.tvremote.widget.ImageButtonTouch;
import solmenia.vizio.smartcast.remote.R;

public final class RemoteControlBinding3 extends RemoteBindingBase  {

    /**
     * Slots 3 to 22 for the views found by id. mapBindings is asked for 23 slots, so the remaining
     * slots 0 to 2 come from the root and tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.segmented_type, 4);
        sViewsWithIds.put(R.id.layout_controls, 5);
        sViewsWithIds.put(R.id.view_swipe, 6);
        sViewsWithIds.put(R.id.btn_up, 7);
        sViewsWithIds.put(R.id.btn_down, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.btn_right, 10);
        sViewsWithIds.put(R.id.btn_select, 11);
        sViewsWithIds.put(R.id.layout_buttons, 12);
        sViewsWithIds.put(R.id.btn_back, 13);
        sViewsWithIds.put(R.id.btn_home, 14);
        sViewsWithIds.put(R.id.btn_menu, 15);
        sViewsWithIds.put(R.id.btn_rewind, 16);
        sViewsWithIds.put(R.id.btn_playpause, 17);
        sViewsWithIds.put(R.id.btn_forward, 18);
        sViewsWithIds.put(R.id.layout_apps, 19);
        sViewsWithIds.put(R.id.btn_netflix, 20);
        sViewsWithIds.put(R.id.btn_youtube, 21);
        sViewsWithIds.put(R.id.btn_prime_video, 22);
    }

    public RemoteControlBinding3(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 23, null, sViewsWithIds));
    }

    private RemoteControlBinding3(View root, Object[] bindings) {
        super(null, root,
                (ImageButton) bindings[13],
                (ButtonTouch) bindings[8],
                (ImageButtonTouch) bindings[18],
                (ImageButtonTouch) bindings[14],
                (ButtonTouch) bindings[9],
                (ImageButton) bindings[15],
                (ImageButton) bindings[20],
                (ImageButton) bindings[17],
                (ImageButton) bindings[22],
                (ImageButtonTouch) bindings[16],
                (ButtonTouch) bindings[10],
                (Button) bindings[11],
                (ButtonTouch) bindings[7],
                (ImageButton) bindings[21],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[5],
                (RelativeLayout) bindings[1],
                (SegmentedButtonGroup) bindings[4],
                (View) bindings[6]);

        this.controlsGroup.setTag(null);
        this.appsGroup.setTag(null);
        // Slot 0 is the root RelativeLayout, kept here because executeBindings toggles its
        // visibility.
        rootLayout = ((RelativeLayout) bindings[0]);
        rootLayout.setTag(null);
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
            // 4 is the full-rebind bit, and both masks, 0x5 and 0x6, include it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no LiveData or observable field is registered, so only the two
        // setters and invalidateAll ever set bits.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The properties are read once, after the bits were taken, so a setter running mid-pass
        // sets new bits for another pass.
        Boolean controlsVisible = this.controlsVisible;
        Boolean appsVisible = this.appsVisible;
        boolean viewVisibleAppsVisibleSafeUnboxViewVisibleControlsVisibleSafeUnboxAppsVisible = false;
        boolean appGroupViewAppsVisible = false;
        boolean controlsGroupControlsVisible = false;

        // A null controlsVisible counts as false. Example: true shows controlsGroup and hides
        // appsGroup; false or null does the reverse. appsGroup follows the negated
        // controlsVisible, not appsVisible.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read safeUnbox(controlsVisible)
                    controlsGroupControlsVisible = ViewDataBinding.safeUnbox(controlsVisible);


                    // read !safeUnbox(controlsVisible)
                    appGroupViewAppsVisible = !controlsGroupControlsVisible;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // appsVisible is unboxed, with null as false, and then negated in the same
                    // variable. The root layout is hidden only when appsVisible is true and shown
                    // when it is false or null.
                    viewVisibleAppsVisibleSafeUnboxViewVisibleControlsVisibleSafeUnboxAppsVisible = ViewDataBinding.safeUnbox(appsVisible);


                    // read !safeUnbox(appsVisible)
                    viewVisibleAppsVisibleSafeUnboxViewVisibleControlsVisibleSafeUnboxAppsVisible = !viewVisibleAppsVisibleSafeUnboxViewVisibleControlsVisibleSafeUnboxAppsVisible;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.controlsGroup, controlsGroupControlsVisible);
            BindingAdapters.setVisible(this.appsGroup, appGroupViewAppsVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.rootLayout, viewVisibleAppsVisibleSafeUnboxViewVisibleControlsVisibleSafeUnboxAppsVisible);
        }
    }

    @Override
    public final void setControlsVisible(@Nullable Boolean ControlsVisible) {
        // The field is written before the bit is set, so the pass triggered below reads the new
        // value. Listeners are notified under property id 7.
        this.controlsVisible = ControlsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setAppsVisible(@Nullable Boolean AppsVisible) {
        // Same order as setControlsVisible, with bit 0x2 and property id 11. The change reaches
        // only the root layout's visibility.
        this.appsVisible = AppsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

}
