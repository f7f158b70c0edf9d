// Stand-in for Google Play Billing's internal logger (com.google.android.gms.internal.play_billing.zzb).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** Logs a warning. */
    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }
}
