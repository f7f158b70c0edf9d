/*
 * Abstract binding base for a remote screen with d-pad, volume, media and app keys. Icon keys are
 * ImageButtons, while the d-pad, select and volume keys are text Buttons. Two panels, a controls
 * container, a segmented type group and a swipe view are held as fields. Two Boolean states, set
 * through abstract setters, are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/** Remote with d-pad, volume, media keys and app buttons. */
public abstract class RemoteControlBindingBase extends ViewDataBinding {
    public final ImageButton btnAppletv, btnBack, btnFwd, btnHome, btnInfo, btnInput, btnInstantReplay, btnKeyboard,
            btnMute, btnNetflix, btnPlay, btnPower, btnRewind, btnVoice, btnYoutube;
    /**
     * Seven text Buttons: four directions, select, and volume up and down.
     */
    public final Button btnDown, btnLeft, btnRight, btnSelect, btnUp, btnVolDown, btnVolUp;
    /**
     * The two panels use different layout classes, so code that handles both must treat them as
     * View or as their own types.
     */
    public final ConstraintLayout primaryPanel, layoutControls;
    public final RelativeLayout alternatePanel;
    public final SegmentedButtonGroup segmentedType;
    public final View viewSwipe;
    /**
     * These are boxed and not initialised, so both are null until their setters run.
     */
    public Boolean primaryState, secondaryState;

    /**
     * Twenty-seven view arguments, with the keys in alphabetical order. A swap between two
     * arguments of the same type still compiles and wires the wrong view.
     */
    protected RemoteControlBindingBase(Object bindingComponent, View root, ImageButton btnAppletv,
            ImageButton btnBack, Button btnDown, ImageButton btnFwd, ImageButton btnHome, ImageButton btnInfo,
            ImageButton btnInput, ImageButton btnInstantReplay, ImageButton btnKeyboard, Button btnLeft,
            ImageButton btnMute, ImageButton btnNetflix, ImageButton btnPlay, ImageButton btnPower,
            ImageButton btnRewind, Button btnRight, Button btnSelect, Button btnUp, ImageButton btnVoice,
            Button btnVolDown, Button btnVolUp, ImageButton btnYoutube, ConstraintLayout primaryPanel,
            ConstraintLayout layoutControls, RelativeLayout alternatePanel, SegmentedButtonGroup segmentedType,
            View viewSwipe) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.btnAppletv = btnAppletv;
        this.btnBack = btnBack;
        this.btnDown = btnDown;
        this.btnFwd = btnFwd;
        this.btnHome = btnHome;
        this.btnInfo = btnInfo;
        this.btnInput = btnInput;
        this.btnInstantReplay = btnInstantReplay;
        this.btnKeyboard = btnKeyboard;
        this.btnLeft = btnLeft;
        this.btnMute = btnMute;
        this.btnNetflix = btnNetflix;
        this.btnPlay = btnPlay;
        this.btnPower = btnPower;
        this.btnRewind = btnRewind;
        this.btnRight = btnRight;
        this.btnSelect = btnSelect;
        this.btnUp = btnUp;
        this.btnVoice = btnVoice;
        this.btnVolDown = btnVolDown;
        this.btnVolUp = btnVolUp;
        this.btnYoutube = btnYoutube;
        this.primaryPanel = primaryPanel;
        this.layoutControls = layoutControls;
        this.alternatePanel = alternatePanel;
        this.segmentedType = segmentedType;
        this.viewSwipe = viewSwipe;
    }

    /**
     * Both setters are abstract: storing the value and rebinding are left to the subclass.
     */
    public abstract void setPrimaryState(Boolean primaryState);
    public abstract void setSecondaryState(Boolean secondaryState);
}
