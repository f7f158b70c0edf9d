/*
 * Billing acknowledge listener whose instance method forwards to the static onResult, so the
 * listener and direct callers log in the same form. The mode is stored but never changes the
 * behaviour.
 */
package logging;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * The billing acknowledge-response listener (merged lambda, mode 11): logs how an acknowledge call ended. The
 * failure paths that answer at once call the static form.
 */
public final class ResponseCallback implements AcknowledgePurchaseResponseListener {
    public final int mode;

    public ResponseCallback(int mode) {
        this.mode = mode;
    }

    public static void onResult(BillingResult result) {
        // Every response code is logged the same way; success and failure are not told apart here.
        Log.d("BillingLifecycle", "acknowledgePurchase: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        onResult(result);
    }
}
