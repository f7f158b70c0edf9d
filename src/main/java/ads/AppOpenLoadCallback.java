/*
 * Writes the outcome of an app-open ad request back into its AppOpenManager. Success stores the ad
 * and its load time in epoch milliseconds, and either result clears isLoading so another request
 * can start.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.helper.admob.AppOpenManager;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        this.manager.appOpenAd = appOpenAd;
        this.manager.isLoading = false;
        this.manager.loadTime = new Date().getTime();
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // On failure, any ad the manager already holds is left in place.
        this.manager.isLoading = false;
    }
}
