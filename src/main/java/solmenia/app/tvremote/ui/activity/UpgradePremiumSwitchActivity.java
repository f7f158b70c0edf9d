/*
 * Replaces the plain paywall's layout with one price and a trial switch, and observes product
 * loading and premium state through UpgradeSwitchObserver instances.
 */
package solmenia.app.tvremote.ui.activity;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.callbacks.UpgradeClickListener;
import app.callbacks.UpgradeSwitchObserver;
import app.databinding.TrialPaywallBinding;

import com.android.billingclient.api.ProductDetails;

import java.util.Map;

import observer.LambdaObserver;
import solmenia.vizio.smartcast.remote.R;

/** The switch upgrade screen: one price, the yearly trial while the switch is on, else monthly. */
public final class UpgradePremiumSwitchActivity extends UpgradePremiumActivity {
    public Switch switchTrial;
    public TextView priceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingClientLifecycle.productsLoaded.observe(this, new LambdaObserver(1, new UpgradeSwitchObserver(this, 0)));
        billingClientLifecycle.premiumLiveData.observe(this, new LambdaObserver(1, new UpgradeSwitchObserver(this, 1)));
    }

    @Override
    protected void bind() {
        // Called from the parent's onCreate before its first displayProductDetails, so switchTrial
        // and priceView are set by then; the parent's binding field stays null here.
        TrialPaywallBinding trial = DataBindingUtil.setContentView(this, R.layout.trial_paywall);
        switchTrial = trial.switchTrial;
        priceView = trial.textviewPrice;
        // Starts on, so the yearly trial price shows first.
        switchTrial.setChecked(true);
        switchTrial.setOnCheckedChangeListener((button, on) -> displayProductDetails(billingClientLifecycle.productDetails));
        trial.btnClose.setOnClickListener(new UpgradeClickListener(this, 0));
        // The product is chosen at click time: 1, the trial action of the plain screen, while the
        // switch is on, else 2, the monthly one.
        trial.btnContinue.setOnClickListener(v -> new UpgradeClickListener(this, switchTrial.isChecked() ? 1 : 2).onClick(v));
    }

    @Override
    public void displayProductDetails(Map<String, ProductDetails> details) {
        // Fully replaces the parent's version, which would use the unset binding.
        priceView.setText(price(details.get(switchTrial.isChecked() ? yearlyId : monthlyId)));
    }
}
