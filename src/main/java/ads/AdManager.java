/*
 * Decides when a full-screen interstitial ad may be shown and keeps one loaded ad ready in
 * interstitialAd. loadInterstitial starts a request whose InterstitialLoadCallback stores the ad
 * and clears interstitialLoading. showInterstitial attaches a FullScreenCallback, which reports
 * the outcome through pendingCallback and starts the next load. showEveryNth limits shows by call
 * count, and isCooldownElapsed limits them by time since lastShownTime. The banner fields are
 * written by BannerAdListener, and every limit is read from the AdsConfig singleton, which must be
 * set before these methods run because each read is checked non-null.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.config.AdsConfig;
import app.config.PremiumState;

import ad.AdHelper;

import com.bumptech.glide.manager.m_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.application.RemoteApplication;

import java.util.ArrayList;
import java.util.Date;

import util.StringUtils;

public final class AdManager {

    public static AdManager instance;

    public static final Companion companion = new Companion();
    public final Context context;
    /**
     * The ready ad. InterstitialLoadCallback sets it on success and clears it on failure, and
     * FullScreenCallback clears it once the ad is on screen, so null means a load is needed.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerView;
    /**
     * True while a request is in flight, so loadInterstitial does not start a second one.
     * InterstitialLoadCallback resets it on both success and failure.
     */
    public boolean interstitialLoading;
    /**
     * Receives the shown ad's outcome. FullScreenCallback reads it after the ad closes or fails to
     * show.
     */
    public AdCallback pendingCallback;
    public final AppSettings settings;
    public int showCounter;
    public final ArrayList queue = new ArrayList();
    public Date lastBannerLoadTime = new Date(0);
    public boolean bannerLoading = false;
    /**
     * Zero until the first show, so the cooldown check passes on the first call.
     */
    public long lastShownTime = 0;

    public AdManager(Context context) {
        this.context = context;
        this.settings = AppSettings.Companion.getInstance(context);
    }

    /**
     * Compares elapsed milliseconds with the configured interval in seconds. With an interval of
     * 30 the threshold is 30000 ms, so an ad shown 20000 ms ago makes this return false.
     */
    public final boolean isCooldownElapsed() {
        long jCurrentTimeMillis = System.currentTimeMillis() - this.lastShownTime;
        AdsConfig adsConfig = AdsConfig.Companion.getInstance();
        Intrinsics.checkNotNull(adsConfig);
        return jCurrentTimeMillis >= ((long) adsConfig.fullAdsIntervalSeconds) * 1000;
    }

    public final void markShown() {
        this.lastShownTime = System.currentTimeMillis();
    }

    public final void loadInterstitial() {
        // Skips when ads are off, when the user is premium, or when a load is already running.
        if (!this.settings.isAdsEnabled() || AdHelper.isPremium(PremiumState.Companion) || this.interstitialLoading) {
            return;
        }
        this.interstitialLoading = true;
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequestBuild, "Builder().build()");
        AdsConfig adsConfig = AdsConfig.Companion.getInstance();
        Intrinsics.checkNotNull(adsConfig);
        String str = adsConfig.interstitialAdId;
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this);
        // The result arrives asynchronously in InterstitialLoadCallback.
        InterstitialAd.load(this.context, str, adRequestBuild, interstitialLoadCallback);
    }

    public final void showInterstitial(Activity activity, boolean force, AdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Premium users never get the ad. force only bypasses the cooldown, not the premium check.
        boolean canShow = !AdHelper.isPremium(PremiumState.Companion);
        if (!force && !isCooldownElapsed()) {
            canShow = false;
        }
        InterstitialAd ad = this.interstitialAd;
        if (ad != null && canShow) {
            String substring = StringUtils.truncate(40, 16, "zz_show_full_ads", 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            RemoteApplication remoteApplication = RemoteApplication.instance;
            FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(substring, bundle);
            // The callback and timestamp are stored before show, so FullScreenCallback finds the
            // callback and later cooldown checks count from this show.
            this.pendingCallback = callback;
            this.lastShownTime = System.currentTimeMillis();
            InterstitialAd current = this.interstitialAd;
            if (current != null) {
                current.setFullScreenContentCallback(new FullScreenCallback(this));
            }
            InterstitialAd toShow = this.interstitialAd;
            Intrinsics.checkNotNull(toShow);
            toShow.show(activity);
        } else {
            // When no ad is ready, a load starts for the next call, and the caller is still
            // answered now.
            if (ad == null) {
                loadInterstitial();
            }
            // Reaching here with canShow true means only the ad was missing, and the config then
            // chooses onAdUnavailable over onAdClosed. Shows blocked by premium or cooldown get
            // onAdClosed.
            if (canShow) {
                AdsConfig adsConfig = AdsConfig.Companion.getInstance();
                Intrinsics.checkNotNull(adsConfig);
                if (adsConfig.showIapOnAdsFail) {
                    if (callback != null) {
                        callback.onAdUnavailable();
                    }
                    return;
                }
            }
            if (callback != null) {
                callback.onAdClosed();
            }
        }
    }

    public final void showEveryNth(Activity activity, AdCallback adCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The counter must exceed triggerAdsCount. With a count of 3, calls one to three do
        // nothing, and the fourth resets the counter to 0 and tries to show, giving one attempt
        // per four calls.
        int i = this.showCounter + 1;
        this.showCounter = i;
        AdsConfig adsConfig = AdsConfig.Companion.getInstance();
        Intrinsics.checkNotNull(adsConfig);
        if (i > adsConfig.triggerAdsCount) {
            this.showCounter = 0;
            showInterstitial(activity, false, adCallback);
        }
    }
}
