/*
 * Listens to banner ad loads for an AdManager in one of two modes chosen at construction. In mode
 * 0 it tracks the banner view: a load makes bannerView visible, stamps lastBannerLoadTime and logs
 * an analytics event, while a failure drops the bannerView reference and logs a failure event. Any
 * other mode only clears the owner's bannerLoading flag, on either outcome. Both mode-0 paths
 * throw if the Firebase analytics instance is not initialised.
 */
package ads;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.manager.m_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.application.RemoteApplication;

import java.util.Date;

import util.StringUtils;

public final class BannerAdListener extends AdListener {

    // 0 = banner listener, otherwise a plain loading listener
    public final int mode;

    public final AdManager owner;

    public BannerAdListener(AdManager adManager, int i) {
        this.mode = i;
        this.owner = adManager;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        switch (this.mode) {
            case 0:
                View adView = this.owner.bannerView;
                // The view may already be null after an earlier failure, so visibility is set only
                // when the view still exists. 0 is View.VISIBLE.
                if (adView != null) {
                    adView.setVisibility(0);
                }
                // Records when the banner last loaded, replacing the epoch default set in
                // AdManager.
                this.owner.lastBannerLoadTime = new Date();
                String substring = StringUtils.truncate(40, 20, "zz_loaded_banner_ads", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
                // A null analytics field makes the helper throw an
                // UninitializedPropertyAccessException, so the following throw is never reached.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substring, bundle);
                return;
            default:
                super.onAdLoaded();
                // Non-zero modes only clear bannerLoading and leave the view alone.
                this.owner.bannerLoading = false;
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                // After this the mode-0 load path finds no view to make visible.
                this.owner.bannerView = null;
                String substring = StringUtils.truncate(40, 22, "zz_admob_banner_failed", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = m_2.h().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(substring, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                super.onAdFailedToLoad(loadAdError);
                this.owner.bannerLoading = false;
                Intrinsics.checkNotNullExpressionValue(loadAdError.toString(), "adError.toString()");
                return;
        }
    }
}
