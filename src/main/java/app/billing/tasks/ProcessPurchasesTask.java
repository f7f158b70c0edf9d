/*
 * Checks each purchase in a set against its RSA signature using the license key, then records the
 * premium status and sends a consume request for each verified purchase not yet marked
 * acknowledged. It runs as a coroutine body: create copies the captured set, lifecycle and flag
 * into a new instance, invoke builds one and runs it at once, and invokeSuspend does all the work
 * in one pass with no suspension point. The result is written to the shared PremiumState
 * singleton, the stored settings and the lifecycle's premium live data. A toast can then be posted
 * on the main thread.
 */
package app.billing.tasks;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.j_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.config.PremiumState;
import app.config.ControlSettings;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.manager.m_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import billingclient.BillingClient;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.ConsumeParams;
import billingclient.ConsumeRunnable;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import logging.EventFactory;
import logging.EventLogger;
import logging.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import callbacks.ResultCallback;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class ProcessPurchasesTask extends SuspendLambda implements ResultCallback {
    public final Set purchases;
    public final BillingClientLifecycle lifecycle;
    /**
     * When true, a toast is posted once processing finishes; when false, state changes silently.
     */
    public final boolean showResult;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProcessPurchasesTask(this.purchases, this.lifecycle, this.showResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the scope and continuation, builds a fresh instance and runs it straight away,
        // resuming with Unit.
        return ((ProcessPurchasesTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any purchase is
            // touched.
            kotlin.ResultKt.throwOnFailure(obj);
            ArrayList validPurchases = new ArrayList<>();
            Iterator iterator = ((Iterable) this.purchases).iterator();
            BillingClientLifecycle billingClientLifecycle = this.lifecycle;
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // A purchase state of 4 is pending, anything else counts as purchased
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    m_2 appHelper = BillingClientLifecycle.appHelper;
                    String base64PublicKey = BillingKeys.licenseKey;
                    String originalJson = purchase.a;
                    String signature = purchase.b;
                    boolean verified = false;
                    // All three strings must be non-empty; if any is empty, the purchase is logged
                    // and dropped because verified stays false.
                    if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
                        PublicKey publicKey;
                        try {
                            // Decodes the Base64 license key into X.509 bytes from which the RSA
                            // public key is built.
                            byte[] decodedKey = Base64.decode(base64PublicKey, 0);
                            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                        } catch (NoSuchAlgorithmException e) {
                            // A missing RSA provider becomes an unchecked exception. A bad key
                            // spec throws IOException, which leaves the loop and is rethrown by
                            // sneakyThrow, so no premium state is written for the batch.
                            throw new RuntimeException(e);
                        } catch (InvalidKeySpecException e) {
                            String message = "Invalid key specification: " + e;
                            Log.w("IABUtil/Security", message);
                            throw new IOException(message);
                        }
                        byte[] signatureBytes;
                        try {
                            // Base64 throws IllegalArgumentException on malformed input; mapping
                            // it to null drops only this purchase instead of aborting the batch.
                            signatureBytes = Base64.decode(signature, 0);
                        } catch (IllegalArgumentException e) {
                            signatureBytes = null;
                        }
                        if (signatureBytes == null) {
                            Log.w("IABUtil/Security", "Base64 decoding failed.");
                        } else {
                            try {
                                // SHA1withRSA runs over the UTF-8 bytes of the original JSON;
                                // those bytes must match the ones the signature was made over.
                                Signature verifier = Signature.getInstance("SHA1withRSA");
                                verifier.initVerify(publicKey);
                                verifier.update(originalJson.getBytes(Charsets.UTF_8));
                                if (verifier.verify(signatureBytes)) {
                                    verified = true;
                                } else {
                                    Log.w("IABUtil/Security", "Signature verification failed...");
                                }
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException(e);
                            } catch (InvalidKeyException e) {
                                Log.w("IABUtil/Security", "Invalid key specification.");
                            } catch (SignatureException e) {
                                Log.w("IABUtil/Security", "Signature exception.");
                            }
                        }
                    } else {
                        Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                    }
                    if (verified) {
                        validPurchases.add(purchase);
                    }
                    // Skips the pending-purchase branch below.
                    continue;
                }
                // Product ids of a pending purchase; nothing further is done with them
                JSONObject json = purchase.c;
                // Takes the productIds array when present, else the single productId key; e.g.
                // productIds ["a","b"] gives [a, b].
                ArrayList productIds = new ArrayList<>();
                if (json.has("productIds")) {
                    JSONArray array = json.optJSONArray("productIds");
                    if (array != null) {
                        for (int index = 0; index < array.length(); index++) {
                            productIds.add(array.optString(index));
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"));
                }
            }
            boolean showResult = this.showResult;
            // Reached with no verified purchases, including an empty input set; premium is turned
            // off in settings and live data, and action 1 shows "no purchases found".
            if (validPurchases.size() == 0) {
                PremiumState premiumState = PremiumState.Companion.getInstance();
                premiumState.upgraded = true;
                premiumState.defaultUpgraded = false;
                // If the settings object is null, only the in-memory state and live data change.
                ControlSettings settings = m_2.f();
                if (settings != null) {
                    settings.put(Boolean.FALSE, "upgraded_premium");
                }
                billingClientLifecycle.premiumLiveData.update(Boolean.FALSE);
                if (showResult) {
                    new Handler(Looper.getMainLooper()).post(new PurchaseResultRunnable(billingClientLifecycle, 1));
                }
            } else {
                PremiumState premiumState = PremiumState.Companion.getInstance();
                premiumState.upgraded = true;
                premiumState.defaultUpgraded = true;
                ControlSettings settings = m_2.f();
                if (settings != null) {
                    settings.put(Boolean.TRUE, "upgraded_premium");
                }
                billingClientLifecycle.premiumLiveData.update(Boolean.TRUE);
                // Only verified purchases whose acknowledged flag is false are consumed; a missing
                // flag defaults to true, so such purchases are skipped.
                for (Purchase purchase : (ArrayList<Purchase>) validPurchases) {
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject json = purchase.c;
                        // The token comes from the "token" key, falling back to "purchaseToken";
                        // an empty result is rejected at the isEmpty check below.
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams params = new ConsumeParams(1);
                        params.purchaseToken = purchaseToken;
                        BillingClient billingClient = billingClientLifecycle.billingClient;
                        // An unset billing client throws here, abandoning the remaining purchases
                        // and the toast, although premium state was already written above.
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        ResponseCallback callback = new ResponseCallback(11);
                        EventLogger logger;
                        BillingResult result;
                        zzfb event;
                        // Each failure path chooses a result and a code for EventFactory: not
                        // ready gives SERVICE_DISCONNECTED with 2, an empty token gives
                        // INVALID_PURCHASE_TOKEN with 26, and an unsupported feature gives
                        // FEATURE_NOT_SUPPORTED with 27.
                        if (!billingClient.isReady()) {
                            logger = billingClient.logger;
                            result = BillingResults.SERVICE_DISCONNECTED;
                            event = EventFactory.create(2, 3, result);
                        } else {
                            int reason;
                            if (TextUtils.isEmpty(params.purchaseToken)) {
                                zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                                logger = billingClient.logger;
                                result = BillingResults.INVALID_PURCHASE_TOKEN;
                                reason = 26;
                            } else if (!billingClient.featureSupported) {
                                logger = billingClient.logger;
                                result = BillingResults.FEATURE_NOT_SUPPORTED;
                                reason = 27;
                            } else {
                                // Schedules the consume with a 30000 ms timeout; a non-null return
                                // means the callback will report the outcome, so the loop moves on
                                // without logging here. A null return falls through to the
                                // disconnect result with code 25.
                                if (billingClient.executeAsync(new ConsumeRunnable(billingClient, params, callback, 2), 30000L, new j_2(billingClient, callback, 15), billingClient.getHandler()) != null) {
                                    continue;
                                }
                                result = billingClient.getDisconnectResult();
                                logger = billingClient.logger;
                                reason = 25;
                            }
                            event = EventFactory.create(reason, 3, result);
                        }
                        // The failure is logged and reported at once through the callback's static
                        // onResult.
                        logger.log(event);
                        ResponseCallback.onResult(result);
                    }
                }
                // Action 2 shows "all purchases restored" once every consume request has been
                // dispatched, not after they complete.
                if (showResult) {
                    new Handler(Looper.getMainLooper()).post(new PurchaseResultRunnable(billingClientLifecycle, 2));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including the checked IOException from key parsing, is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public ProcessPurchasesTask(Set set, BillingClientLifecycle billingClientLifecycle, boolean z, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation parameters.
        super(2, continuation);
        this.purchases = set;
        this.lifecycle = billingClientLifecycle;
        this.showResult = z;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
