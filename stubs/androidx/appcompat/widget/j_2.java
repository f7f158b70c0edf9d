// Stand-in for a Play Billing Runnable R8 put under androidx.appcompat.widget: mode 15 = acknowledge timeout.
package androidx.appcompat.widget;

import billingclient.BillingClient;
import billingclient.BillingResults;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import logging.EventFactory;

public final class j_2 implements Runnable {
    public final Object client;
    public final Object callback;
    public final int mode;

    public j_2(Object client, Object callback, int mode) {
        this.client = client;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode != 15) {
            throw new IllegalStateException("unknown mode " + mode);
        }
        ((BillingClient) client).logger.log(EventFactory.create(24, 3, BillingResults.SERVICE_TIMEOUT));
        ((AcknowledgePurchaseResponseListener) callback).onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT);
    }
}
