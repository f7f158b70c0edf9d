/*
 * Extends the plain paywall by observing product loading and premium state, each through an
 * UpgradeOptionsObserver wrapped in a LambdaObserver; the parent skips its own productsLoaded
 * observer for this class.
 */
package solmenia.app.tvremote.ui.activity;

import android.os.Bundle;

import app.callbacks.UpgradeOptionsObserver;

import observer.LambdaObserver;

/** The options upgrade screen: follows the product list and closes once premium. */
public final class UpgradePremiumOptionsActivity extends UpgradePremiumActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingClientLifecycle.productsLoaded.observe(this, new LambdaObserver(1, new UpgradeOptionsObserver(this, 0)));
        billingClientLifecycle.premiumLiveData.observe(this, new LambdaObserver(1, new UpgradeOptionsObserver(this, 1)));
    }
}
