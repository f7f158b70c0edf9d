/*
 * Relays how a shown interstitial ended to the AdManager's pendingCallback and starts loading the
 * next ad. The manager's ready ad is cleared as soon as it appears on screen, so a later
 * showInterstitial call sees no ad until the reload finishes.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdManager manager;

    public FullScreenCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        AdCallback adCallback = this.manager.pendingCallback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        // The reload starts after the caller is told the ad closed, and loadInterstitial's own
        // guards still apply.
        this.manager.loadInterstitial();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdCallback adCallback = this.manager.pendingCallback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        this.manager.pendingCallback = null;
        // The spent ad is dropped and the next one loads, as after a dismissal.
        this.manager.interstitialAd = null;
        this.manager.loadInterstitial();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        this.manager.interstitialAd = null;
    }
}
