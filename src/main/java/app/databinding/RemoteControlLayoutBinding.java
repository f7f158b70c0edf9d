/*
 * Binds a remote-control layout, held in a seventy-one-slot view array, to seventeen settable
 * values: power, progress, touchpad, mouse, five visibility flags and eight button labels. Each
 * setter stores its value, sets one dirty bit under the lock, notifies its property id and
 * requests a rebind. executeBindings then swaps the bits out, recomputes only the derived values
 * whose masks are hit, and pushes text, image and visibility changes to the affected views. The
 * bit 0x20000 set by invalidateAll is in every mask, so the first pass after construction writes
 * every bound view.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public final class RemoteControlLayoutBinding extends RemoteControlLayoutBindingBase {
    /**
     * Maps view ids to slots 24 to 70 of the bindings array; slots below 24 are left for views
     * that mapBindings finds by their binding tags.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20000.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout relativeRoot;
    public final ConstraintLayout mainConstraintLayout;
    public final ConstraintLayout secondaryConstraintLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(solmenia.vizio.smartcast.remote.R.id.layout_top, 24);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.segmented_type, 25);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_home, 26);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_power, 27);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_controls, 28);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_nav, 29);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.view_swipe, 30);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_mouse_browser, 31);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.view_mouse_browser, 32);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_buttons_swipe, 33);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_exit_touchpad, 34);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.view_swipe_mouse, 35);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_buttons_swipe_mouse, 36);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_back_mouse, 37);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_exit_mouse, 38);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_1, 39);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_2, 40);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_3, 41);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_4, 42);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_5, 43);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_6, 44);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_7, 45);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_8, 46);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_9, 47);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_0, 48);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_up, 49);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_down, 50);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_left, 51);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_right, 52);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_enter, 53);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_bottom, 54);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_media_left, 55);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_play, 56);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_pause, 57);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_stop, 58);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_media_right, 59);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_fwd, 60);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_rewind, 61);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_record, 62);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_vol_up, 63);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_vol_down, 64);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_mute, 65);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_ch_up, 66);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_ch_down, 67);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.layout_apps, 68);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_netflix, 69);
        viewIndexes.put(solmenia.vizio.smartcast.remote.R.id.btn_youtube, 70);
    }

    public RemoteControlLayoutBinding(View root) {
        // 71 slots cover indexes 0 through 70, the highest index placed in viewIndexes.
        this(root, ViewDataBinding.mapBindings(root, 71, null, viewIndexes));
    }

    // The views are looked up once and then handed to the superclass.
    private RemoteControlLayoutBinding(View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so moving
        // a line hands the wrong view to a field; a cast that does not match the view's class
        // fails with ClassCastException.
        super(null, root,
                (Button) bindings[48],
                (Button) bindings[39],
                (Button) bindings[40],
                (Button) bindings[41],
                (Button) bindings[42],
                (Button) bindings[43],
                (Button) bindings[44],
                (Button) bindings[45],
                (Button) bindings[46],
                (Button) bindings[47],
                (ImageButton) bindings[23],
                (Button) bindings[14],
                (Button) bindings[37],
                (Button) bindings[7],
                (Button) bindings[4],
                (Button) bindings[22],
                (Button) bindings[67],
                (Button) bindings[66],
                (Button) bindings[50],
                (Button) bindings[53],
                (Button) bindings[16],
                (Button) bindings[38],
                (Button) bindings[34],
                (ImageButton) bindings[60],
                (Button) bindings[2],
                (ImageButton) bindings[26],
                (Button) bindings[51],
                (Button) bindings[10],
                (Button) bindings[65],
                (ImageButton) bindings[69],
                (ImageButton) bindings[57],
                (ImageButton) bindings[56],
                (ImageButton) bindings[27],
                (ImageButton) bindings[62],
                (Button) bindings[1],
                (ImageButton) bindings[61],
                (Button) bindings[52],
                (Button) bindings[11],
                (ImageButton) bindings[58],
                (Button) bindings[13],
                (Button) bindings[21],
                (Button) bindings[15],
                (Button) bindings[49],
                (Button) bindings[64],
                (Button) bindings[63],
                (Button) bindings[3],
                (ImageButton) bindings[70],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[20],
                (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[28],
                (LinearLayout) bindings[9],
                (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[29],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[5],
                (SegmentedButtonGroup) bindings[6],
                (SegmentedButtonGroup) bindings[25],
                (View) bindings[32],
                (View) bindings[30],
                (View) bindings[35]);
        LinearLayout layoutApps = (LinearLayout) bindings[68];
        RelativeLayout layoutBottom = (RelativeLayout) bindings[54];
        LinearLayout layoutButtonsSwipe = (LinearLayout) bindings[33];
        LinearLayout layoutButtonsSwipeMouse = (LinearLayout) bindings[36];
        RelativeLayout layoutMediaLeft = (RelativeLayout) bindings[55];
        RelativeLayout layoutMediaRight = (RelativeLayout) bindings[59];
        LinearLayout layoutTop = (LinearLayout) bindings[24];

        // Clearing these tags removes the binding markers that mapBindings read, once each view is
        // held in a field.
        progressButton.setTag(null);
        topLabelButton.setTag(null);
        bottomLabelButton.setTag(null);
        fourthMouseButton.setTag(null);
        midLabelButton.setTag(null);
        controlsButton.setTag(null);
        secondMouseButton.setTag(null);
        rightLabelButton.setTag(null);
        firstMouseButton.setTag(null);
        appLabelButton.setTag(null);
        leftLabelButton.setTag(null);
        swipeLabelButton.setTag(null);
        centerLabelButton.setTag(null);
        thirdMouseButton.setTag(null);
        firstControlsPanel.setTag(null);
        secondControlsPanel.setTag(null);
        thirdControlsPanel.setTag(null);
        touchpadPanel.setTag(null);
        bottomPanel.setTag(null);
        powerPanel.setTag(null);

        // Slot 0 is the layout root; executeBindings hides it through setGone when topBarVisible
        // is false.
        relativeRoot = (RelativeLayout) bindings[0];
        relativeRoot.setTag(null);
        mainConstraintLayout = (ConstraintLayout) bindings[17];
        mainConstraintLayout.setTag(null);
        secondaryConstraintLayout = (ConstraintLayout) bindings[18];
        secondaryConstraintLayout.setTag(null);
        navSegmentedGroup.setTag(null);

        // Stores the binding on the root tag so the data binding library can hand back this
        // instance for the same view.
        root.setTag(solmenia.vizio.smartcast.remote.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20000 lies above every setter bit (0x1 through 0x10000) and is part of every mask
            // tested on setter bits, so this one bit forces a full rebind.
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Each dirty bit marks one changed variable; 0x20000 rebinds everything.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Fields are copied into locals once, so every check in this pass sees the same values
        // even if a setter runs meanwhile.
        Boolean isPowerOn = powerOn;
        Integer progressValue = progress;
        Boolean isTouchpadActive = touchpadActive;
        String leftText = leftLabel;
        String centerText = centerLabel;
        String topText = topLabel;
        String swipeText = swipeLabel;
        String midText = midLabel;
        Boolean isControlsVisible = controlsVisible;
        String rightText = rightLabel;
        Boolean isTopBarVisible = topBarVisible;
        String bottomText = bottomLabel;
        Boolean isBottomVisible = bottomVisible;
        Boolean isSwipeViewVisible = swipeViewVisible;
        String appText = appLabel;
        Boolean isMouseEnabled = mouseEnabled;
        Boolean isNavVisible = navVisible;
        // Constant true: when the mouse is disabled the four mouse buttons are gone whatever the
        // touchpad state.
        boolean goneWithoutMouse = true;
        boolean powerGone;
        if ((flags & 0x20001L) != 0L) {
            // A null powerOn unboxes to false, so powerGone is true and the power panel stays
            // hidden until setPowerOn(true).
            powerGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isPowerOn));
        } else {
            powerGone = false;
        }
        // progress goes straight to setImageResource on progressButton; a null Integer unboxes to
        // 0.
        int progressInt = (flags & 0x20002L) != 0L ? ViewDataBinding.safeUnbox(progressValue) : 0;
        boolean touchpadInactive;
        boolean touchpadGone;
        if ((flags & 0x20004L) != 0L) {
            // touchpadInactive is kept apart from touchpadGone because the mouse-button rule below
            // also needs it.
            touchpadInactive = !ViewDataBinding.safeUnbox(isTouchpadActive);
            touchpadGone = ViewDataBinding.safeUnbox(touchpadInactive);
        } else {
            touchpadGone = false;
            touchpadInactive = false;
        }
        boolean controlsGone;
        if ((flags & 0x20100L) != 0L) {
            controlsGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isControlsVisible));
        } else {
            controlsGone = false;
        }
        boolean topBarGone = (flags & 0x20400L) != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isTopBarVisible))) : false;
        boolean bottomGone = (flags & 0x21000L) != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isBottomVisible))) : false;
        boolean swipeViewShown = (flags & 0x22000L) != 0L ? ViewDataBinding.safeUnbox(isSwipeViewVisible) : false;
        // 0x28004 joins the mouseEnabled bit, the touchpadActive bit and the full-rebind bit; the
        // outcome sets derived bit 0x80000 when the mouse is disabled and 0x40000 when it is
        // enabled.
        long mouseFlags = flags & 0x28004L;
        boolean mouseDisabled;
        if (mouseFlags != 0L) {
            mouseDisabled = !ViewDataBinding.safeUnbox(isMouseEnabled);
            if (mouseFlags != 0L) {
                if (mouseDisabled) {
                    flags |= 0x80000L;
                } else {
                    flags |= 0x40000L;
                }
            }
        } else {
            mouseDisabled = false;
        }
        long navFlags = flags & 0x30000L;
        boolean navGone = navFlags != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isNavVisible))) : false;
        // touchpadInactive is filled above only when bit 0x4 is set; if only mouseEnabled changed
        // it is still false, so the enabled branch reads touchpadActive again before using it.
        if ((flags & 0x40000L) != 0L) {
            touchpadInactive = !ViewDataBinding.safeUnbox(isTouchpadActive);
        }
        long mouseTouchpadFlags = flags & 0x28004L;
        boolean mouseControlsGone;
        if (mouseTouchpadFlags != 0L) {
            // Worked cases: mouse disabled gives true, so the buttons are gone; mouse enabled with
            // touchpad active gives false, so they show; mouse enabled with touchpad inactive or
            // null gives true.
            mouseControlsGone = !mouseDisabled ? touchpadInactive : goneWithoutMouse;
        } else {
            mouseControlsGone = false;
        }

        // Each block writes only the views whose mask is hit, so a single label change touches one
        // button's text and nothing else.
        if ((flags & 0x20002L) != 0L) {
            binding.BindingAdapters.setImageResource(progressButton, progressInt);
        }
        if ((flags & 0x20020L) != 0L) {
            TextViewBindingAdapter.setText(topLabelButton, topText);
        }
        // controlsVisible alone decides nine views: the top, left and center label buttons, the
        // controls button, three panels and both constraint layouts.
        if ((flags & 0x20100L) != 0L) {
            binding.BindingAdapters.setGone(topLabelButton, controlsGone);
            binding.BindingAdapters.setGone(controlsButton, controlsGone);
            binding.BindingAdapters.setGone(leftLabelButton, controlsGone);
            binding.BindingAdapters.setGone(centerLabelButton, controlsGone);
            binding.BindingAdapters.setGone(firstControlsPanel, controlsGone);
            binding.BindingAdapters.setGone(secondControlsPanel, controlsGone);
            binding.BindingAdapters.setGone(thirdControlsPanel, controlsGone);
            binding.BindingAdapters.setGone(mainConstraintLayout, controlsGone);
            binding.BindingAdapters.setGone(secondaryConstraintLayout, controlsGone);
        }
        if ((0x20800L & flags) != 0L) {
            TextViewBindingAdapter.setText(bottomLabelButton, bottomText);
        }
        if (mouseTouchpadFlags != 0L) {
            binding.BindingAdapters.setGone(fourthMouseButton, mouseControlsGone);
            binding.BindingAdapters.setGone(secondMouseButton, mouseControlsGone);
            binding.BindingAdapters.setGone(firstMouseButton, mouseControlsGone);
            binding.BindingAdapters.setGone(thirdMouseButton, mouseControlsGone);
        }
        if ((0x20080L & flags) != 0L) {
            TextViewBindingAdapter.setText(midLabelButton, midText);
        }
        if ((0x20200L & flags) != 0L) {
            TextViewBindingAdapter.setText(rightLabelButton, rightText);
        }
        if ((flags & 0x22000L) != 0L) {
            // INVISIBLE rather than GONE keeps the button's space in the layout; its text comes
            // separately from rightLabel under bit 0x200, so the two settings act on the same view
            // independently.
            rightLabelButton.setVisibility(swipeViewShown ? View.VISIBLE : View.INVISIBLE);
        }
        if ((0x24000L & flags) != 0L) {
            TextViewBindingAdapter.setText(appLabelButton, appText);
        }
        if ((0x20008L & flags) != 0L) {
            TextViewBindingAdapter.setText(leftLabelButton, leftText);
        }
        if ((0x20040L & flags) != 0L) {
            TextViewBindingAdapter.setText(swipeLabelButton, swipeText);
        }
        if ((0x20010L & flags) != 0L) {
            TextViewBindingAdapter.setText(centerLabelButton, centerText);
        }
        // touchpadPanel follows touchpadActive alone, while the mouse buttons above also depend on
        // mouseEnabled.
        if ((flags & 0x20004L) != 0L) {
            binding.BindingAdapters.setGone(touchpadPanel, touchpadGone);
        }
        if ((flags & 0x21000L) != 0L) {
            binding.BindingAdapters.setGone(bottomPanel, bottomGone);
        }
        if ((flags & 0x20001L) != 0L) {
            binding.BindingAdapters.setGone(powerPanel, powerGone);
        }
        if ((flags & 0x20400L) != 0L) {
            // topBarVisible drives relativeRoot, slot 0 of the bindings array.
            binding.BindingAdapters.setGone(relativeRoot, topBarGone);
        }
        if (navFlags != 0L) {
            // navFlags is 0x30000: navVisible's bit 0x10000 plus the full-rebind bit.
            binding.BindingAdapters.setGone(navSegmentedGroup, navGone);
        }
    }

    /**
     * Returns false for every id, since this binding registers no LiveData or observable; all
     * inputs arrive through the setters below.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int flags) {

        return false;
    }

    /**
     * Every setter follows the same order: store the field, OR in its dirty bit under the lock,
     * notify the property id, then requestRebind, so the bit is set before any rebind can run. The
     * argument to notifyPropertyChanged is a property id, not the dirty bit; here 2 against 0x100.
     */
    @Override
    public final void setControlsVisible(Boolean isControlsVisible) {
        controlsVisible = isControlsVisible;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setMouseEnabled(Boolean isMouseEnabled) {
        mouseEnabled = isMouseEnabled;
        synchronized (this) {
            // 0x8000 shares mask 0x28004 with touchpadActive, so either setter recomputes the four
            // mouse buttons.
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setTouchpadActive(Boolean isTouchpadActive) {
        touchpadActive = isTouchpadActive;
        synchronized (this) {
            // 0x4 hits both the touchpadPanel mask and the mouse-button mask.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setSwipeViewVisible(Boolean isSwipeViewVisible) {
        swipeViewVisible = isSwipeViewVisible;
        synchronized (this) {
            // 0x2000 only switches rightLabelButton between VISIBLE and INVISIBLE.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setNavVisible(Boolean isNavVisible) {
        navVisible = isNavVisible;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setBottomVisible(Boolean isBottomVisible) {
        bottomVisible = isBottomVisible;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setPowerOn(Boolean isPowerOn) {
        powerOn = isPowerOn;
        synchronized (this) {
            // 0x1 feeds only powerPanel; setPowerOn(null) hides it just as false does.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setTopBarVisible(Boolean isTopBarVisible) {
        topBarVisible = isTopBarVisible;
        synchronized (this) {
            // 0x400 hides or shows relativeRoot.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setProgress(Integer progress) {
        this.progress = progress;
        synchronized (this) {
            // 0x2 passes the value to setImageResource on progressButton, with null becoming 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setTopLabel(String topLabel) {
        this.topLabel = topLabel;
        synchronized (this) {
            // Each label setter owns one bit and updates one button's text.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setBottomLabel(String bottomLabel) {
        this.bottomLabel = bottomLabel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setMidLabel(String midLabel) {
        this.midLabel = midLabel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setRightLabel(String rightLabel) {
        // rightLabel and swipeViewVisible both write rightLabelButton, one its text and the other
        // its visibility.
        this.rightLabel = rightLabel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setSwipeLabel(String swipeLabel) {
        this.swipeLabel = swipeLabel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void setCenterLabel(String centerLabel) {
        this.centerLabel = centerLabel;
        synchronized (this) {
            // centerLabelButton takes its text from this bit but its visibility from
            // controlsVisible.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
