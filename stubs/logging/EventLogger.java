// Stand-in for Google Play Billing's internal event logger (R8-renamed logging.EventLogger): keeps the failure
// events of its client in memory and logs them.
package logging;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventLogger {
    public final List<zzfb> events = Collections.synchronizedList(new ArrayList<>());

    public void log(zzfb event) {
        events.add(event);
        zzb.zzj("BillingLogger", event.toString());
    }
}
