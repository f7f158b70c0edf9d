/*
 * Reacts to the full-screen lifecycle of an app-open ad owned by an AppOpenManager. When the ad
 * shows, it raises the static isShowingAd flag and marks the application as started and in
 * background. Dismissal and show failure both undo this in the same way: they drop the used ad,
 * ask the manager to load a fresh one, and then run the optional onDismissed action.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helper.admob.AppOpenManager;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    /**
     * Optional action run last after the ad goes away, whether it was dismissed or failed to show.
     * It may be null.
     */
    public final Function0 onDismissed;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager, Function0 function0) {
        this.manager = appOpenManager;
        this.onDismissed = function0;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        // The shown ad is dropped before loadAd requests a replacement.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
        this.manager.application.hasStarted = false;
        Function0 function0 = this.onDismissed;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "error");
        super.onAdFailedToShowFullScreenContent(adError);
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
        this.manager.application.hasStarted = false;
        Function0 function0 = this.onDismissed;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        RemoteApplication remoteApplication = this.manager.application;
        remoteApplication.appInBackground = true;
        remoteApplication.hasStarted = true;
    }
}
