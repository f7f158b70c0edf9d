/*
 * Receives the result of AdManager.loadInterstitial. Success stores the ad and logs a load event.
 * Failure clears the ad and schedules a ReloadAdRunnable for the manager on the main thread. Both
 * paths reset interstitialLoading, which is what lets loadInterstitial issue another request.
 */
package ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.manager.m_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.application.RemoteApplication;

import util.StringUtils;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        this.manager.interstitialAd = interstitialAd;
        // Cleared here rather than in loadInterstitial because the load finishes asynchronously.
        // The analytics call that follows throws if Firebase is uninitialised, but the ad is
        // stored by then.
        this.manager.interstitialLoading = false;
        String substring = StringUtils.truncate(40, 18, "zz_loaded_full_ads", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(substring, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        // With the ad dropped, showInterstitial falls back to starting a load until a retry
        // succeeds.
        this.manager.interstitialAd = null;
        this.manager.interstitialLoading = false;
        Intrinsics.checkNotNullExpressionValue(loadAdError.toString(), "adError.toString()");
        // retry loading after five minutes
        new Handler(Looper.getMainLooper()).postDelayed(new ReloadAdRunnable(this.manager, 17), 300000L);
    }
}
