// Stand-in for Google Play Billing's internal event logger (R8-renamed logging.EventLogger): logs a client's failures.
package logging;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;

public final class EventLogger {
    public void log(zzfb event) {
        zzb.zzj("BillingLogger", event.toString());
    }
}
