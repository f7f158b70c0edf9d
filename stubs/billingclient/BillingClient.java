// Stand-in for Google Play Billing's client (billingclient.BillingClient, the BillingClientImpl whose internals the
// app inlines). Its store, one per running application, holds no products and no purchases unless a test's own
// testAddProduct / testAddPurchase call adds them; a purchase flow is cancelled by the user at once.
package billingclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Tasks;

import logging.EventLogger;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingClient extends com.android.billingclient.api.BillingClient {
    private static Object storeOwner;
    private static final List<ProductDetails> products = new ArrayList<>();
    /** Owned purchases with their product type. */
    private static final Map<Purchase, String> purchases = new LinkedHashMap<>();
    /** Tokens of the purchases acknowledged through a client, for tests. */
    public static final Set<String> acknowledged = new HashSet<>();

    public final EventLogger logger = new EventLogger();
    /** Whether the Play Store supports acknowledging (Play Billing API 9). */
    public boolean featureSupported;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Locks the running application's store; a new application starts with an empty one. */
    private static synchronized Object store() {
        Object app = Tasks.currentApplication();
        if (storeOwner != app) {
            storeOwner = app;
            products.clear();
            purchases.clear();
            acknowledged.clear();
        }
        return BillingClient.class;
    }

    /** Test hook: the store offers this product (Play's product JSON). */
    public static void testAddProduct(String productDetailsJson) throws JSONException {
        synchronized (store()) {
            products.add(new ProductDetails(productDetailsJson));
        }
    }

    /** Test hook: the user owns this purchase of productType ("inapp"/"subs"), signed as the test chose. */
    public static void testAddPurchase(String productType, String originalJson, String signature) throws JSONException {
        synchronized (store()) {
            purchases.put(new Purchase(originalJson, signature), productType);
        }
    }

    BillingResult acknowledge(String purchaseToken) {
        synchronized (store()) {
            for (Purchase purchase : purchases.keySet()) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    acknowledged.add(purchaseToken);
                    return BillingResults.OK;
                }
            }
            return BillingResults.ITEM_NOT_OWNED;
        }
    }

    public synchronized boolean isReady() {
        return executor != null && !executor.isShutdown();
    }

    /**
     * Always connects at once and reports OK with acknowledging supported, while the real client
     * binds to the Play Store service, which can fail or be missing.
     */
    public synchronized void startConnection(BillingClientStateListener listener) {
        if (!isReady()) {
            executor = Executors.newCachedThreadPool();
            featureSupported = true;
        }
        handler.post(() -> listener.onBillingSetupFinished(BillingResults.OK));
    }

    public synchronized void endConnection() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** Runs task in the background; onTimeout runs on handler if it is not done in timeoutMs. Null: not started. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RuntimeException e) {
            zzb.zzj("BillingClient", "Async task throws exception " + e);
            return null;
        }
        handler.postDelayed(() -> {
            if (future.cancel(true)) {
                onTimeout.run();
            }
        }, (long) (timeoutMs * 0.95d));
        return future;
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResult getDisconnectResult() {
        return isReady() ? BillingResults.ERROR : BillingResults.SERVICE_DISCONNECTED;
    }

    /**
     * Matches products by id and type against the test-added list only, and nothing is fetched
     * from Google Play.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult result = isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        List<ProductDetails> found = new ArrayList<>();
        synchronized (store()) {
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                for (ProductDetails details : products) {
                    if (result == BillingResults.OK && details.getProductId().equals(wanted.productId)
                            && details.getProductType().equals(wanted.productType)) {
                        found.add(details);
                    }
                }
            }
        }
        handler.post(() -> listener.onProductDetailsResponse(result, found));
    }

    /**
     * Returns only test-added purchases of the asked type, so nothing bought through
     * launchBillingFlow ever appears here.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        List<Purchase> owned = new ArrayList<>();
        synchronized (store()) {
            for (Map.Entry<Purchase, String> entry : purchases.entrySet()) {
                if (result == BillingResults.OK && entry.getValue().equals(params.productType)) {
                    owned.add(entry.getKey());
                }
            }
        }
        handler.post(() -> listener.onQueryPurchasesResponse(result, owned));
    }

    /** The user closes the purchase screen at once: the listener hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        synchronized (store()) {
            if (!isReady()) {
                return BillingResults.SERVICE_DISCONNECTED;
            }
            for (ProductDetails details : products) {
                if (details.getProductId().equals(productId)) {
                    handler.post(() -> purchasesListener.onPurchasesUpdated(BillingResults.USER_CANCELED, null));
                    return BillingResults.OK;
                }
            }
            return BillingResults.ITEM_UNAVAILABLE;
        }
    }
}
