// Stand-in for Google Play Billing's BillingResult as the app's inlined library code names it (billingclient.BillingResult).
package billingclient;

public final class BillingResult extends com.android.billingclient.api.BillingResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
