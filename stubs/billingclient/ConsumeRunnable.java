// Stand-in for Google Play Billing's acknowledge call as the app's inlined library code names it
// (billingclient.ConsumeRunnable): acknowledges the purchase in the stand-in store (it stays owned) and answers the
// listener on the client's handler.
package billingclient;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import java.util.concurrent.Callable;

public final class ConsumeRunnable implements Callable<Void> {
    private final BillingClient client;
    private final ConsumeParams params;
    private final AcknowledgePurchaseResponseListener listener;

    /** mode: the R8 merged-lambda mode; 2, the only one used, is acknowledge. */
    public ConsumeRunnable(BillingClient client, ConsumeParams params, AcknowledgePurchaseResponseListener listener, int mode) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result = client.acknowledge(params.purchaseToken);
        client.getHandler().post(() -> listener.onAcknowledgePurchaseResponse(result));
        return null;
    }
}
