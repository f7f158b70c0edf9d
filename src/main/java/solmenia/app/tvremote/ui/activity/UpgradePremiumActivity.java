/*
 * Shows the plain paywall and serves as the base of the options and switch paywalls. onCreate
 * reads the trial and monthly product ids from AdsConfig, lets bind() build the layout, wires
 * restore and shows prices from the billing lifecycle's current product map. Prices come from
 * price(), and the purchase buttons lead through UpgradeClickListener to purchase and the billing
 * flow. Subclasses replace bind and displayProductDetails and register their own observers.
 */
package solmenia.app.tvremote.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.callbacks.UpgradeClickListener;
import app.config.AdsConfig;
import app.databinding.PaywallBinding;

import com.android.billingclient.api.ProductDetails;

import java.util.List;
import java.util.Map;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.vizio.smartcast.remote.R;

/** Upgrade screen: a button per product (yearly trial, monthly, one-time) with its price. */
public class UpgradePremiumActivity extends AppCompatActivity {
    public String yearlyId;
    public String monthlyId;
    public BillingClientLifecycle billingClientLifecycle;
    public PaywallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingClientLifecycle = RemoteApplication.instance.getBillingClientLifecycle();
        AdsConfig config = AdsConfig.Companion.getInstance();
        // Read before bind and the first displayProductDetails, which look prices up by these ids.
        yearlyId = config.trialSubscriptionId;
        monthlyId = config.monthlySubscriptionId;
        bind();
        // btn_restore is found by id, so every layout a subclass binds must contain one.
        findViewById(R.id.btn_restore).setOnClickListener(v -> billingClientLifecycle.queryPurchases(true));
        // Shown at once with whatever the map holds; products not loaded yet show an empty price.
        displayProductDetails(billingClientLifecycle.productDetails);
        if (getClass() == UpgradePremiumActivity.class) {
            // The options and switch screens follow productsLoaded through their own observers.
            billingClientLifecycle.productsLoaded.observe(this, loaded -> displayProductDetails(billingClientLifecycle.productDetails));
        }
    }

    /**
     * Overridable; it runs inside onCreate before any price is shown. The trial and continue
     * buttons share the same action, 1.
     */
    protected void bind() {
        binding = DataBindingUtil.setContentView(this, R.layout.paywall);
        binding.btnClose.setOnClickListener(new UpgradeClickListener(this, 0));
        binding.btnTrial.setOnClickListener(new UpgradeClickListener(this, 1));
        binding.btnContinue.setOnClickListener(new UpgradeClickListener(this, 1));
        binding.btnMonthly.setOnClickListener(new UpgradeClickListener(this, 2));
        binding.btnLifetime.setOnClickListener(new UpgradeClickListener(this, 3));
    }

    public void displayProductDetails(Map<String, ProductDetails> details) {
        binding.textviewPriceTrial.setText(price(details.get(yearlyId)));
        binding.textviewPriceMonthly.setText(price(details.get(monthlyId)));
        // The one-time product is looked up by the fixed id "onetime".
        binding.textviewPriceLifetime.setText(price(details.get("onetime")));
    }

    /** The one-time price, or a subscription's price after its free phase; empty while not loaded. */
    public static String price(ProductDetails details) {
        if (details == null) {
            return "";
        }
        // A one-time price wins over subscription offers. Otherwise the first offer's last pricing
        // phase is used, so phases [free trial, yearly price] give the yearly price.
        if (details.getOneTimePurchaseOfferDetails() != null) {
            return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return "";
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? "" : phases.get(phases.size() - 1).getFormattedPrice();
    }

    public void purchase(String productId) {
        billingClientLifecycle.launchBillingFlow(this, productId);
    }
}
