/*
 * Abstract binding base for the largest remote screen. Every view of the layout is a final field:
 * digit keys, d-pad, channel and volume keys, media keys, mouse and touchpad panels, three control
 * panels and eight label buttons. Eight Boolean flags, a progress value and eight label strings
 * are plain fields. Their setters are all abstract, so storing a value and refreshing the views
 * happen only in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/** Remote screen with number pad, touchpad/mouse panels, media keys and labelled buttons. */
public abstract class RemoteControlLayoutBindingBase extends ViewDataBinding {
    /**
     * Thirty-six text Buttons: ten digits, the d-pad with enter, channel, volume and mute keys,
     * the mouse, exit and back keys, and eight label buttons. Mute is a text Button here but an
     * ImageButton in RemoteControlBindingBase, so shared code cannot treat the two alike.
     */
    public final Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, topLabelButton, btnBackMouse,
            bottomLabelButton, fourthMouseButton, midLabelButton, btnChDown, btnChUp, btnDown, btnEnter,
            controlsButton, btnExitMouse, btnExitTouchpad, secondMouseButton, btnLeft, rightLabelButton, btnMute,
            firstMouseButton, btnRight, appLabelButton, leftLabelButton, swipeLabelButton, centerLabelButton, btnUp,
            btnVolDown, btnVolUp, thirdMouseButton;
    /**
     * Eleven ImageButtons, among them the power key and the media keys from record to
     * fast-forward; progressButton is grouped with them by type.
     */
    public final ImageButton progressButton, btnFwd, btnHome, btnNetflix, btnPause, btnPlay, btnPower, btnRecord,
            btnRewind, btnStop, btnYoutube;
    /**
     * Three numbered control panels plus the outer controls container.
     */
    public final ConstraintLayout firstControlsPanel, secondControlsPanel, thirdControlsPanel, layoutControls;
    public final LinearLayout touchpadPanel;
    public final RelativeLayout layoutMouseBrowser, layoutNav, bottomPanel, powerPanel;
    /**
     * Two segmented groups: one for navigation and one for the remote type, as in the other remote
     * bases.
     */
    public final SegmentedButtonGroup navSegmentedGroup, segmentedType;
    public final View viewMouseBrowser, viewSwipe, viewSwipeMouse;
    /**
     * These are boxed flags, all null until their setters run, so code that reads them must allow
     * for null as well as true and false.
     */
    public Boolean powerOn, touchpadActive, controlsVisible, topBarVisible, bottomVisible, swipeViewVisible,
            mouseEnabled, navVisible;
    /**
     * An Integer, so it is null rather than zero before setProgress is called.
     */
    public Integer progress;
    /**
     * Eight label strings, one per LabelButton field by name (for example, leftLabel for
     * leftLabelButton); all start as null.
     */
    public String leftLabel, centerLabel, topLabel, swipeLabel, midLabel, rightLabel, bottomLabel, appLabel;

    /**
     * Sixty-one view arguments in a near-alphabetical order that differs from the field order; for
     * example, progressButton comes right after btn9. With this many Buttons and ImageButtons, a
     * swapped pair compiles and wires the wrong view.
     */
    protected RemoteControlLayoutBindingBase(Object bindingComponent, View root, Button btn0, Button btn1, Button btn2,
            Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9,
            ImageButton progressButton, Button topLabelButton, Button btnBackMouse, Button bottomLabelButton,
            Button fourthMouseButton, Button midLabelButton, Button btnChDown, Button btnChUp, Button btnDown,
            Button btnEnter, Button controlsButton, Button btnExitMouse, Button btnExitTouchpad, ImageButton btnFwd,
            Button secondMouseButton, ImageButton btnHome, Button btnLeft, Button rightLabelButton, Button btnMute,
            ImageButton btnNetflix, ImageButton btnPause, ImageButton btnPlay, ImageButton btnPower,
            ImageButton btnRecord, Button firstMouseButton, ImageButton btnRewind, Button btnRight,
            Button appLabelButton, ImageButton btnStop, Button leftLabelButton, Button swipeLabelButton,
            Button centerLabelButton, Button btnUp, Button btnVolDown, Button btnVolUp, Button thirdMouseButton,
            ImageButton btnYoutube, ConstraintLayout firstControlsPanel, ConstraintLayout secondControlsPanel,
            ConstraintLayout thirdControlsPanel, ConstraintLayout layoutControls, LinearLayout touchpadPanel,
            RelativeLayout layoutMouseBrowser, RelativeLayout layoutNav, RelativeLayout bottomPanel,
            RelativeLayout powerPanel, SegmentedButtonGroup navSegmentedGroup, SegmentedButtonGroup segmentedType,
            View viewMouseBrowser, View viewSwipe, View viewSwipeMouse) {
        // Zero observable fields: all seventeen values below are plain fields, not observables.
        super(bindingComponent, root, 0);
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.progressButton = progressButton;
        this.topLabelButton = topLabelButton;
        this.btnBackMouse = btnBackMouse;
        this.bottomLabelButton = bottomLabelButton;
        this.fourthMouseButton = fourthMouseButton;
        this.midLabelButton = midLabelButton;
        this.btnChDown = btnChDown;
        this.btnChUp = btnChUp;
        this.btnDown = btnDown;
        this.btnEnter = btnEnter;
        this.controlsButton = controlsButton;
        this.btnExitMouse = btnExitMouse;
        this.btnExitTouchpad = btnExitTouchpad;
        this.btnFwd = btnFwd;
        this.secondMouseButton = secondMouseButton;
        this.btnHome = btnHome;
        this.btnLeft = btnLeft;
        this.rightLabelButton = rightLabelButton;
        this.btnMute = btnMute;
        this.btnNetflix = btnNetflix;
        this.btnPause = btnPause;
        this.btnPlay = btnPlay;
        this.btnPower = btnPower;
        this.btnRecord = btnRecord;
        this.firstMouseButton = firstMouseButton;
        this.btnRewind = btnRewind;
        this.btnRight = btnRight;
        this.appLabelButton = appLabelButton;
        this.btnStop = btnStop;
        this.leftLabelButton = leftLabelButton;
        this.swipeLabelButton = swipeLabelButton;
        this.centerLabelButton = centerLabelButton;
        this.btnUp = btnUp;
        this.btnVolDown = btnVolDown;
        this.btnVolUp = btnVolUp;
        this.thirdMouseButton = thirdMouseButton;
        this.btnYoutube = btnYoutube;
        this.firstControlsPanel = firstControlsPanel;
        this.secondControlsPanel = secondControlsPanel;
        this.thirdControlsPanel = thirdControlsPanel;
        this.layoutControls = layoutControls;
        this.touchpadPanel = touchpadPanel;
        this.layoutMouseBrowser = layoutMouseBrowser;
        this.layoutNav = layoutNav;
        this.bottomPanel = bottomPanel;
        this.powerPanel = powerPanel;
        this.navSegmentedGroup = navSegmentedGroup;
        this.segmentedType = segmentedType;
        this.viewMouseBrowser = viewMouseBrowser;
        this.viewSwipe = viewSwipe;
        this.viewSwipeMouse = viewSwipeMouse;
    }

    /**
     * Each setter is abstract, and an override has to store the value and request a rebind,
     * because this base does neither.
     */
    public abstract void setPowerOn(Boolean powerOn);
    public abstract void setTouchpadActive(Boolean touchpadActive);
    public abstract void setControlsVisible(Boolean controlsVisible);
    public abstract void setTopBarVisible(Boolean topBarVisible);
    public abstract void setBottomVisible(Boolean bottomVisible);
    public abstract void setSwipeViewVisible(Boolean swipeViewVisible);
    public abstract void setMouseEnabled(Boolean mouseEnabled);
    public abstract void setNavVisible(Boolean navVisible);
    /**
     * Takes an Integer, so null can be passed and stored.
     */
    public abstract void setProgress(Integer progress);
    /**
     * The label setters accept null; what a null label shows depends on the subclass.
     */
    public abstract void setLeftLabel(String leftLabel);
    public abstract void setCenterLabel(String centerLabel);
    public abstract void setTopLabel(String topLabel);
    public abstract void setSwipeLabel(String swipeLabel);
    public abstract void setMidLabel(String midLabel);
    public abstract void setRightLabel(String rightLabel);
    public abstract void setBottomLabel(String bottomLabel);
    public abstract void setAppLabel(String appLabel);
}
