// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback); empty by default.
package com.google.android.gms.ads;

/**
 * Lacks the real class's onAdImpression and onAdClicked.
 */
public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
