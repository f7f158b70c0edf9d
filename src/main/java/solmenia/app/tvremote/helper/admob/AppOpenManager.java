/*
 * Registers itself for activity callbacks in its constructor, so every activity start either tries
 * to show a waiting app-open ad or loads one. An ad shows only when none is on screen, a fresh one
 * is held and the user is not premium. The load and full-screen callbacks are given this object.
 */
package solmenia.app.tvremote.helper.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ad.AdHelper;
import ads.AppOpenFullScreenCallback;
import ads.AppOpenLoadCallback;
import app.config.AdsConfig;
import app.config.PremiumState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import solmenia.app.tvremote.application.RemoteApplication;

/** App-open ad: loaded when an activity starts, shown when the app comes back from the background. */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * This field is static, so every instance shares it, and showAdIfAvailable shows nothing while
     * it is true.
     */
    public static boolean isShowingAd;
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public long loadTime;
    public final RemoteApplication application;

    public AppOpenManager(RemoteApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** An ad is kept for four hours. */
    public boolean isAdAvailable() {
        // 4 × 3600 × 1000 = 14 400 000 ms, computed as a long; an ad loaded that long ago or
        // longer counts as unavailable even though appOpenAd is still set.
        return appOpenAd != null && new Date().getTime() - loadTime < 4 * 3600 * 1000L;
    }

    public void loadAd() {
        // Skips a second request while one is in flight, when a fresh ad is already held, and for
        // premium users. isLoading is set before the request, so an activity start during the load
        // sends no second request.
        if (isLoading || isAdAvailable() || AdHelper.isPremium(PremiumState.Companion)) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(application, AdsConfig.Companion.getInstance().appOpenAdId, new AdRequest.Builder().build(),
                new AppOpenLoadCallback(this));
    }

    public void showAdIfAvailable(Activity activity, Function0 onDismissed) {
        // When no ad can show, this tries a load and calls onDismissed at once, so the caller's
        // follow-up step still runs.
        if (isShowingAd || !isAdAvailable() || AdHelper.isPremium(PremiumState.Companion)) {
            loadAd();
            if (onDismissed != null) {
                onDismissed.invoke();
            }
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, onDismissed));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Coming back from the background tries to show an ad and hands over the step that clears
        // appInBackground; any other start only preloads.
        if (application.appInBackground) {
            showAdIfAvailable(activity, () -> application.appInBackground = false);
        } else {
            loadAd();
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
