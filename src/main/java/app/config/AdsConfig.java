/*
 * Holds the app's ad and subscription settings as public fields with built-in defaults, read once
 * from Firebase Remote Config. Companion.getInstance lazily builds the single shared instance. The
 * constructor gets the Remote Config client, sets a 600-second minimum fetch interval and
 * registers the XML defaults. fetchRemoteConfig then copies the current values into the fields.
 * Nothing here starts a server fetch, so the fields change only when fetchRemoteConfig runs again.
 */
package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.internal.Intrinsics;
import solmenia.vizio.smartcast.remote.R;

public final class AdsConfig {
    public static final com.bumptech.glide.manager.m_2 companion = new com.bumptech.glide.manager.m_2(11, 0);
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The first call also copies the config's values into the fields. */
        public synchronized AdsConfig getInstance() {
            // Because the method is synchronized on the Companion, concurrent first callers create
            // only one instance. The fetch also runs inside the lock, so a caller going through
            // getInstance never receives an instance that still has only its defaults.
            if (instance == null) {
                instance = new AdsConfig();
                instance.fetchRemoteConfig();
            }
            return instance;
        }
    }

    /**
     * Shared instance set by Companion.getInstance. It is public, so code that reads it directly
     * sees null until the first getInstance call.
     */
    public static AdsConfig instance;

    public FirebaseRemoteConfig remoteConfig;

    /**
     * These defaults stay in effect until fetchRemoteConfig overwrites them. They also stay in
     * place whenever the remote app-open ad id is empty.
     */
    public long triggerAdsCount = 10;
    public long fullAdsIntervalSeconds = 30;
    public long upgradeDesignType;
    public boolean disableSubscribe;
    public boolean showIapOnAdsFail = true;
    public boolean showNativeAds;
    public boolean forceUpgrade;
    public boolean preferAdmobOverIap;
    public long closeButtonSeconds;
    public String appOpenAdId = "YOUR_APP_OPEN_AD_UNIT_ID";
    public String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public String trialSubscriptionId = "sub.yearly.trial";
    public String monthlySubscriptionId = "sub.monthly";

    public AdsConfig() {
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();

            // 600 seconds (10 minutes) is the shortest gap Remote Config allows between fetches
            // from the server.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(600)
                    .build();

            Intrinsics.checkNotNullExpressionValue(configSettings, "Builder()\n              \u2026                 .build()");

            if (remoteConfig != null) {
                remoteConfig.setConfigSettingsAsync(configSettings);
            }

            if (remoteConfig != null) {
                // For any key the server has not supplied, getString, getLong and getBoolean
                // return the value from this XML resource.
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            }
        }
    }

    public final void fetchRemoteConfig() {
        String appOpenId;

        // This relies on the constructor having set remoteConfig. Reads return the last activated
        // values or the XML defaults.
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;

        appOpenId = remoteConfig.getString("vizio_app_open_ads_id_android");
        Intrinsics.checkNotNullExpressionValue(appOpenId, "mFirebaseRemoteConfig!!.\u2026app_open_ads_id_android\")");
        // Remote values are applied only when an app-open ad id is configured.
        if (appOpenId.length() > 0) {
            // An empty string, from a missing key or an empty remote value, leaves every field in
            // this block at its current value.
            appOpenAdId = appOpenId;
            String interstitialId = remoteConfig.getString("vizio_interstitial_ads_id_android");
            Intrinsics.checkNotNullExpressionValue(interstitialId, "mFirebaseRemoteConfig!!.\u2026rstitial_ads_id_android\")");

            interstitialAdId = interstitialId;
            disableSubscribe = remoteConfig.getBoolean("vizio_disable_subscribe_android");
            triggerAdsCount = remoteConfig.getLong("vizio_number_trigger_ads_android");
            fullAdsIntervalSeconds =
                    remoteConfig.getLong("vizio_time_between_full_ads_android");
            remoteConfig.getLong("vizio_time_between_trigger_iap_android");
            showIapOnAdsFail = remoteConfig.getBoolean("vizio_enable_show_iap_when_ads_fail_android");
            showNativeAds = remoteConfig.getBoolean("vizio_enable_show_native_ads_android");
            forceUpgrade = remoteConfig.getBoolean("vizio_force_upgrade_some_feature_android");
            preferAdmobOverIap = remoteConfig.getBoolean("vizio_prefer_admob_over_iap_android");
            String trialSubscriptionIdRemote = remoteConfig.getString("vizio_trial_subscription_id_android");
            Intrinsics.checkNotNullExpressionValue(trialSubscriptionIdRemote, "mFirebaseRemoteConfig!!.\u2026subscription_id_android\")");

            trialSubscriptionId = trialSubscriptionIdRemote;


            String monthlySubscriptionIdRemote = remoteConfig.getString("vizio_monthly_subscription_id_android");
            Intrinsics.checkNotNullExpressionValue(monthlySubscriptionIdRemote, "mFirebaseRemoteConfig!!.\u2026subscription_id_android\")");

            monthlySubscriptionId = monthlySubscriptionIdRemote;

            upgradeDesignType =
                    remoteConfig.getLong("vizio_upgrade_design_type_use_android");
            closeButtonSeconds =
                    remoteConfig.getLong("vizio_seconds_show_close_button_iap_android");
        }

        // Preferring ads over purchases overrides the ad frequency settings.
        if (preferAdmobOverIap) {

            fullAdsIntervalSeconds = 15;
            triggerAdsCount = 4;

            showNativeAds = true;

        }
    }
}
