// Stand-in for Google Play Billing's internal failure-event record (com.google.android.gms.internal.play_billing.zzfb).
package com.google.android.gms.internal.play_billing;

public final class zzfb {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public zzfb(int reason, int operation, int responseCode, String debugMessage) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ": " + responseCode + " " + debugMessage;
    }
}
