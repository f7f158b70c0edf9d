/*
 * Robolectric tests that drive billing, premium state and ads through real activities against a
 * scriptable BillingClient. Each test starts from a fresh BillingClientLifecycle that observes the
 * process lifecycle, so connecting and checking purchases run anew every time. Products and
 * purchases are fed in through BillingClient's test hooks. Results are read from views, toasts,
 * PremiumState, AdRequest.requestedAdUnits and the recorded analytics events, with await pumping
 * the main looper until each condition holds.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdManager;
import app.callbacks.MultiActionHandler;
import app.config.AdsConfig;
import app.config.PremiumState;
import billingclient.BillingClient;

import com.bumptech.glide.manager.m_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumOptionsActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity;
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment;
import solmenia.vizio.smartcast.remote.R;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The billing object created in setUp; tests call it directly to query products or purchases
     * again.
     */
    private BillingClientLifecycle billing;

    /** Statics of an earlier test's application go; this application's billing starts and checks. */
    @Before
    public void setUp() {
        // The old observer is removed before its instance is cleared; otherwise the process
        // lifecycle would keep driving the previous billing object alongside the new one.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(BillingClientLifecycle.instance);
        BillingClientLifecycle.instance = null;
        PremiumState.instance = null;
        AdManager.instance = null;
        AdsConfig.instance = null;
        billing = RemoteApplication.instance.getBillingClientLifecycle();
        // Adding an observer replays lifecycle events up to the process's current state, so the
        // new billing object receives them at once.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(billing);
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds in all, and idles the main
     * looper each round so that posted callbacks run. The final assert fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Here upgraded marks that the purchase check has finished, not that the user is premium;
     * purchaseSignedWithAnotherKeyIsRejected still expects isPremium to be false afterwards.
     */
    private static boolean checked() {
        return PremiumState.instance != null && PremiumState.instance.upgraded;
    }

    @Test
    public void upgradeScreenListsTheStoreProductsAndRestoreFindsNone() throws Exception {
        // One in-app product and two subscriptions; the yearly subscription has a free phase
        // before its paid phase.
        BillingClient.testAddProduct("{\"productId\":\"onetime\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$9.99\"}}");
        BillingClient.testAddProduct("{\"productId\":\"sub.monthly\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"m\",\"pricingPhases\":[{\"formattedPrice\":\"$1.99\"}]}]}");
        BillingClient.testAddProduct("{\"productId\":\"sub.yearly.trial1\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"y\",\"pricingPhases\":[{\"formattedPrice\":\"Free\"},{\"formattedPrice\":\"$19.99\"}]}]}");
        UpgradePremiumOptionsActivity activity = Robolectric.buildActivity(UpgradePremiumOptionsActivity.class).setup().get();
        TextView lifetime = activity.findViewById(R.id.textview_price_lifetime);
        // Waits for both the price text and the finished check, so the restore below runs against
        // a settled state.
        await(() -> lifetime.getText().length() > 0 && checked());
        assertEquals("$9.99", lifetime.getText().toString());
        assertEquals("$1.99", ((TextView) activity.findViewById(R.id.textview_price_monthly)).getText().toString());
        // The trial label shows the trial plan's paid phase, not its free first phase.
        assertEquals("$19.99", ((TextView) activity.findViewById(R.id.textview_price_trial)).getText().toString());

        activity.findViewById(R.id.btn_restore).performClick();
        await(() -> "No purchases found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void plainUpgradeScreenShowsPricesLoadedAfterItOpened() throws Exception {
        // The screen opens before any product exists, so its first query finds nothing and the
        // price stays empty.
        UpgradePremiumActivity activity = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        await(BillingTest::checked);
        TextView lifetime = activity.findViewById(R.id.textview_price_lifetime);
        assertEquals("", lifetime.getText().toString());

        BillingClient.testAddProduct("{\"productId\":\"onetime\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$9.99\"}}");
        // Querying again after the product is added must update the screen that is already open.
        BillingClientLifecycle.queryProducts(billing, "inapp", BillingClientLifecycle.inAppSkus);
        await(() -> "$9.99".equals(lifetime.getText().toString()));
    }

    @Test
    public void purchaseSignedWithAnotherKeyIsRejected() throws Exception {
        // A key pair generated on the spot signs the purchase JSON with SHA1withRSA, so the
        // signature comes from a key other than the one the app checks against.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(generator.generateKeyPair().getPrivate());
        String json = "{\"productId\":\"onetime\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":false}";
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        BillingClient.testAddPurchase("inapp", json, Base64.getEncoder().encodeToString(signer.sign()));
        m_2.f().h(true, "upgraded_premium");

        // The rejected purchase must leave the user without premium, acknowledge nothing, and show
        // the same toast as an empty restore.
        billing.queryPurchases(true);
        await(() -> "No purchases found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PremiumState.Companion.getInstance().isPremium());
        assertFalse(m_2.f().a(boolean.class, "upgraded_premium"));
        assertTrue(BillingClient.acknowledged.isEmpty());
    }

    @Test
    public void premiumUserGetsNoAdRequest() throws Exception {
        // Waiting for the start-up check first keeps it from running during the steps below.
        await(BillingTest::checked);
        m_2.f().h(true, "upgraded_premium");
        // Clears the instance that the start-up check left behind, so the activity built next does
        // not see it.
        PremiumState.instance = null;
        // Emptied so that the assert below sees only requests made by this activity.
        AdRequest.requestedAdUnits.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(AdRequest.requestedAdUnits.isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_premium).getVisibility());
    }

    @Test
    public void premiumButtonOpensTheConfiguredUpgradeScreen() {
        // The test expects design type 2 to open UpgradePremiumSwitchActivity; the launch is read
        // from the shadow's record of started activities, so no screen really opens.
        AdsConfig.Companion.getInstance().upgradeDesignType = 2;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_premium).performClick();
        assertEquals(UpgradePremiumSwitchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void addingAPlaylistShowsTheInterstitialThenTheHeader() throws Exception {
        await(BillingTest::checked);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The interstitial loads by itself after the main screen starts, and its request is
        // recorded under the configured unit id.
        await(() -> AdManager.instance.interstitialAd != null);
        assertTrue(AdRequest.requestedAdUnits.contains(AdsConfig.Companion.getInstance().interstitialAdId));
        activity.selectTab(MainActivity.TAB_IPTV);
        IPTVFragment fragment = (IPTVFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);

        // Mode 1 with the fragment and the activity adds the playlist named News; the recorded
        // analytics event shows that the full-screen ad step ran.
        new MultiActionHandler(1, fragment, activity).invoke("News", "http://127.0.0.1:9/news.m3u");
        assertTrue(FirebaseAnalytics.getInstance(activity).events.contains("zz_show_full_ads"));
        View channels = fragment.getView().findViewById(R.id.layout_channels);
        // The channel list is still hidden right after the call and appears only later, so the
        // header follows the ad step rather than preceding it.
        assertEquals(View.GONE, channels.getVisibility());
        await(() -> channels.getVisibility() == View.VISIBLE);
        assertEquals("News", ((TextView) channels.findViewById(R.id.textview_title)).getText().toString());
        // An ad that fails to show is dropped and a new one loads.
        await(() -> AdManager.instance.interstitialAd != null);
        // Kept so the final await can tell a reloaded ad from the used one; showing it directly
        // first leaves it used before the manager's own call.
        InterstitialAd spent = AdManager.instance.interstitialAd;
        spent.show(activity);
        AdManager.instance.showInterstitial(activity, true, null);
        await(() -> AdManager.instance.interstitialAd != null && AdManager.instance.interstitialAd != spent);
    }
}
