/*
 * Keeps one Play Billing client for the process and routes its callbacks. onCreate builds the
 * client with this object as its purchase listener, and a successful setup queues
 * QueryProductsTask, whose results fill productDetails and set productsLoaded. onPurchasesUpdated
 * and queryPurchases both hand a set of purchases to ProcessPurchasesTask. A lost service
 * connection posts PurchaseResultRunnable on the main thread after retryDelay seconds.
 * billingClient is null until onCreate runs, so connect, queryPurchases and launchBillingFlow must
 * not be called before it.
 */
package solmenia.app.tvremote.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.billing.tasks.ProcessPurchasesTask;
import app.billing.tasks.PurchaseResultRunnable;
import app.billing.tasks.QueryProductsTask;
import app.billing.tasks.ReconnectTask;

import billingclient.BillingClient;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bumptech.glide.manager.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Play Billing for the whole process: connects when the app is created, loads the products, checks the
 * purchases (ProcessPurchasesTask) and starts purchase flows.
 */
public final class BillingClientLifecycle implements DefaultLifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener {
    public static volatile BillingClientLifecycle instance;
    public static final Object lock = new Object();
    public static final m_2 appHelper = new m_2(13, 0);
    public static List<String> inAppSkus = Arrays.asList("onetime");
    public static List<String> subsSkus = Arrays.asList("sub.yearly.trial1", "sub.monthly");
    /**
     * skus is inAppSkus followed by subsSkus, written out again, so a product id changed in either
     * list must also be changed here.
     */
    public static List<String> skus = Arrays.asList("onetime", "sub.yearly.trial1", "sub.monthly");

    public final Context context;
    public BillingClient billingClient;
    /** Seconds before the next reconnect; RetryTask adds 5 each time. */
    public int retryDelay = 5;
    public final Map<String, ProductDetails> productDetails = new ConcurrentHashMap<>();
    public final UpdatableLiveData productsLoaded = new UpdatableLiveData();
    public final UpdatableLiveData premiumLiveData = new UpdatableLiveData();

    public BillingClientLifecycle(Application application, Object unused) {
        this.context = application;
    }

    /** LiveData that any thread may set. */
    public static final class UpdatableLiveData extends MutableLiveData<Boolean> {
        public void update(Boolean value) {
            setOrPostValue(value);
        }
    }

    /**
     * Each call makes a new scope with its own Job on the IO dispatcher, so tasks share no parent,
     * cannot cancel one another, and nothing here cancels them.
     */
    private static void launch(Function2 task) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases().build();
        launch(new ReconnectTask(this, null));
    }

    public void connect() {
        // The isReady check makes a call while already connected do nothing.
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.d("BillingLifecycle", "onBillingSetupFinished: " + result);
        // Code 0 is BillingResponseCode.OK; any other setup result is only logged, and no products
        // are asked for.
        if (result.getResponseCode() == 0) {
            launch(new QueryProductsTask(this, null));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The delay is read when this runs, for example 5000 ms at the starting value of 5; the L
        // suffix keeps the product a long.
        new Handler(Looper.getMainLooper()).postDelayed(new PurchaseResultRunnable(this, 0), retryDelay * 1000L);
    }

    /**
     * Sends all ids in one query under the single product type given. On failure nothing changes
     * and productsLoaded is not set. On success each details object is stored under its product
     * id, replacing an earlier entry with the same id, and productsLoaded becomes true even when
     * the list comes back empty.
     */
    public static void queryProducts(BillingClientLifecycle lifecycle, String productType, List<String> ids) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        lifecycle.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, list) -> {
                    if (result.getResponseCode() != 0) {
                        Log.w("BillingLifecycle", "queryProductDetails: " + result);
                        return;
                    }
                    for (ProductDetails details : list) {
                        lifecycle.productDetails.put(details.getProductId(), details);
                    }
                    lifecycle.productsLoaded.update(Boolean.TRUE);
                });
    }

    /** Owned purchases of both types go to the check; a failed query leaves premium as it is. */
    public void queryPurchases(boolean showResult) {
        // The in-app callback fills this first and the subscription callback second; the
        // subscription query is only sent from inside the in-app callback, so the two never write
        // to it at once.
        Set<Purchase> owned = new HashSet<>();
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (inApp, inAppList) -> {
            // An in-app failure also skips the subscription query, so neither type is processed.
            if (inApp.getResponseCode() != 0) {
                Log.w("BillingLifecycle", "queryPurchases: " + inApp);
                return;
            }
            owned.addAll(inAppList);
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), (subs, subsList) -> {
                if (subs.getResponseCode() != 0) {
                    Log.w("BillingLifecycle", "queryPurchases: " + subs);
                    return;
                }
                owned.addAll(subsList);
                launch(new ProcessPurchasesTask(owned, this, showResult, null));
            });
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Log.d("BillingLifecycle", "onPurchasesUpdated: " + result);
        // Only code 0 with a list is processed; any other result, such as a cancelled purchase, is
        // only logged. The list is copied into a set, and showResult is false on this path.
        if (result.getResponseCode() == 0 && purchases != null) {
            launch(new ProcessPurchasesTask(new HashSet<>(purchases), this, false, null));
        }
    }

    /** Starts the Play purchase screen for a loaded product; a subscription buys its first offer. */
    public BillingResult launchBillingFlow(Activity activity, String productId) {
        ProductDetails details = productDetails.get(productId);
        // Null comes back when the product is not loaded, for example before productsLoaded is set
        // or after a failed product query.
        if (details == null) {
            Log.w("BillingLifecycle", "No product details for " + productId);
            return null;
        }
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // A one-time product has no subscription offers, so no offer token is set; for a
        // subscription only the first listed offer is used.
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        return billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Arrays.asList(params.build())).build());
    }
}
