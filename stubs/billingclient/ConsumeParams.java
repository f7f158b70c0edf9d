// Stand-in for Google Play Billing's acknowledge parameters as the app's inlined library code names them
// (billingclient.ConsumeParams; really AcknowledgePurchaseParams).
package billingclient;

public final class ConsumeParams {
    public String purchaseToken;

    /** kind: the R8 merged-class marker that the caller passes (1). */
    public ConsumeParams(int kind) {
    }
}
