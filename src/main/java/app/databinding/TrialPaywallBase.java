/*
 * Gives a generated upgrade-screen binding typed, final handles on every view it needs: the
 * subclass finds the views and passes them in, and this class only stores them. It keeps no
 * observable-field slots, so nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Upgrade screen with a free-trial switch. */
public abstract class TrialPaywallBase extends ViewDataBinding {
    public final ImageButton btnClose;
    public final Button btnContinue;
    public final LinearLayout layoutButtons, layoutContent, layoutReasons;
    public final RelativeLayout layoutClose, layoutSwitchTrial;
    public final Switch switchTrial;
    public final TextView textviewEnableTrial, textviewNotSureYet, textviewPrice, textviewSubscriptionInfo;
    public final View viewPadding;

    /**
     * Parameter order differs from the field declarations (layoutClose comes between layoutButtons
     * and layoutContent), so callers must follow this signature, not the field list; a swap of two
     * same-typed layouts would compile and silently mix them up.
     */
    protected TrialPaywallBase(Object bindingComponent, View root, ImageButton btnClose, Button btnContinue,
            LinearLayout layoutButtons, RelativeLayout layoutClose, LinearLayout layoutContent,
            LinearLayout layoutReasons, RelativeLayout layoutSwitchTrial, Switch switchTrial,
            TextView textviewEnableTrial, TextView textviewNotSureYet, TextView textviewPrice,
            TextView textviewSubscriptionInfo, View viewPadding) {
        // The 0 is the count of observable-field slots ViewDataBinding reserves; none are used
        // here.
        super(bindingComponent, root, 0);
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.layoutButtons = layoutButtons;
        this.layoutClose = layoutClose;
        this.layoutContent = layoutContent;
        this.layoutReasons = layoutReasons;
        this.layoutSwitchTrial = layoutSwitchTrial;
        this.switchTrial = switchTrial;
        this.textviewEnableTrial = textviewEnableTrial;
        this.textviewNotSureYet = textviewNotSureYet;
        this.textviewPrice = textviewPrice;
        this.textviewSubscriptionInfo = textviewSubscriptionInfo;
        this.viewPadding = viewPadding;
    }
}
