/*
 * Abstract binding base for the upgrade screen. It holds every view as a final field so that code
 * can drive the views directly. Each plan (trial, monthly, lifetime) has a row layout, a button, a
 * radio image and a price text. The plans share continue and close controls, a subscription info
 * text and layout containers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Upgrade screen with trial, monthly and lifetime options. */
public abstract class PaywallBase extends ViewDataBinding {
    public final ImageButton btnClose;
    public final Button btnContinue, btnLifetime, btnMonthly, btnTrial;
    /**
     * No variable here selects a plan, so marking the chosen one means changing these images from
     * code.
     */
    public final ImageView imageRadioLifetime, imageRadioMonthly, imageRadioTrial;
    public final LinearLayout layoutButtons, layoutContent, layoutReasons, layoutSubscribe;
    public final RelativeLayout layoutClose, layoutLifetime, layoutMonthly, layoutTrial;
    /**
     * There are three price texts, one per plan, plus a general subscription info text.
     */
    public final TextView textviewPriceLifetime, textviewPriceMonthly, textviewPriceTrial, textviewSubscriptionInfo;
    public final View viewPadding;

    /**
     * Parameters are ordered differently from the fields; for example, layoutClose comes between
     * layoutButtons and layoutContent. Many parameters share a type, so a misplaced argument still
     * compiles and wires the wrong view.
     */
    protected PaywallBase(Object bindingComponent, View root, ImageButton btnClose, Button btnContinue,
            Button btnLifetime, Button btnMonthly, Button btnTrial, ImageView imageRadioLifetime,
            ImageView imageRadioMonthly, ImageView imageRadioTrial, LinearLayout layoutButtons,
            RelativeLayout layoutClose, LinearLayout layoutContent, RelativeLayout layoutLifetime,
            RelativeLayout layoutMonthly, LinearLayout layoutReasons, LinearLayout layoutSubscribe,
            RelativeLayout layoutTrial, TextView textviewPriceLifetime, TextView textviewPriceMonthly,
            TextView textviewPriceTrial, TextView textviewSubscriptionInfo, View viewPadding) {
        // Zero observable fields, and this class declares no variables to bind.
        super(bindingComponent, root, 0);
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.btnLifetime = btnLifetime;
        this.btnMonthly = btnMonthly;
        this.btnTrial = btnTrial;
        this.imageRadioLifetime = imageRadioLifetime;
        this.imageRadioMonthly = imageRadioMonthly;
        this.imageRadioTrial = imageRadioTrial;
        this.layoutButtons = layoutButtons;
        this.layoutClose = layoutClose;
        this.layoutContent = layoutContent;
        this.layoutLifetime = layoutLifetime;
        this.layoutMonthly = layoutMonthly;
        this.layoutReasons = layoutReasons;
        this.layoutSubscribe = layoutSubscribe;
        this.layoutTrial = layoutTrial;
        this.textviewPriceLifetime = textviewPriceLifetime;
        this.textviewPriceMonthly = textviewPriceMonthly;
        this.textviewPriceTrial = textviewPriceTrial;
        this.textviewSubscriptionInfo = textviewSubscriptionInfo;
        this.viewPadding = viewPadding;
    }
}
