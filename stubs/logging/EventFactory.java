// Stand-in for Google Play Billing's internal event factory (R8-renamed logging.EventFactory).
package logging;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfb;

public final class EventFactory {
    private EventFactory() {
    }

    /** A failure of operation op (2 launch, 3 acknowledge, 7 product query, 9 purchase query) for reason. */
    public static zzfb create(int reason, int op, BillingResult result) {
        return new zzfb(reason, op, result.getResponseCode(), result.getDebugMessage());
    }
}
