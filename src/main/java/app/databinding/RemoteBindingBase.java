/*
 * Abstract binding base for a remote screen. Each key is a final field typed by how it reports
 * input: plain ImageButtons for some keys, ButtonTouch for the four direction keys, and
 * ImageButtonTouch for home and the seek keys. Two Boolean flags are named for the controls and
 * apps groups, and their setters are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import solmenia.app.tvremote.widget.ButtonTouch;
import solmenia.app.tvremote.widget.ImageButtonTouch;

/** Fire TV remote: touch keys that report press, release and tap. */
public abstract class RemoteBindingBase extends ViewDataBinding {
    public final ImageButton btnBack, btnMenu, btnNetflix, btnPlaypause, btnPrimeVideo, btnYoutube;
    public final ButtonTouch btnDown, btnLeft, btnRight, btnUp;
    public final ImageButtonTouch btnForward, btnHome, btnRewind;
    /**
     * The select key is a plain Button, not one of the touch types.
     */
    public final Button btnSelect;
    /**
     * controlsGroup and appsGroup match the two flags by name. How a flag affects its panel is
     * decided by the subclass and the layout.
     */
    public final ConstraintLayout controlsGroup, layoutControls;
    public final RelativeLayout appsGroup;
    public final SegmentedButtonGroup segmentedType;
    public final View viewSwipe;
    /**
     * These are boxed, so both are null until their setters run, and code that reads them must
     * allow for null.
     */
    public Boolean controlsVisible, appsVisible;

    /**
     * Arguments are positional and many share a type, so swapping two ButtonTouch or ImageButton
     * arguments compiles and wires the wrong key.
     */
    protected RemoteBindingBase(Object bindingComponent, View root, ImageButton btnBack, ButtonTouch btnDown,
            ImageButtonTouch btnForward, ImageButtonTouch btnHome, ButtonTouch btnLeft, ImageButton btnMenu,
            ImageButton btnNetflix, ImageButton btnPlaypause, ImageButton btnPrimeVideo, ImageButtonTouch btnRewind,
            ButtonTouch btnRight, Button btnSelect, ButtonTouch btnUp, ImageButton btnYoutube,
            ConstraintLayout controlsGroup, ConstraintLayout layoutControls, RelativeLayout appsGroup,
            SegmentedButtonGroup segmentedType, View viewSwipe) {
        // Zero observable fields; the flags are plain fields set through the abstract setters.
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.btnDown = btnDown;
        this.btnForward = btnForward;
        this.btnHome = btnHome;
        this.btnLeft = btnLeft;
        this.btnMenu = btnMenu;
        this.btnNetflix = btnNetflix;
        this.btnPlaypause = btnPlaypause;
        this.btnPrimeVideo = btnPrimeVideo;
        this.btnRewind = btnRewind;
        this.btnRight = btnRight;
        this.btnSelect = btnSelect;
        this.btnUp = btnUp;
        this.btnYoutube = btnYoutube;
        this.controlsGroup = controlsGroup;
        this.layoutControls = layoutControls;
        this.appsGroup = appsGroup;
        this.segmentedType = segmentedType;
        this.viewSwipe = viewSwipe;
    }

    public abstract void setControlsVisible(Boolean controlsVisible);
    public abstract void setAppsVisible(Boolean appsVisible);
}
