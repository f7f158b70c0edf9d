/*
 * Handles clicks on the premium upgrade screen. Each purchase branch first logs a tap event to
 * Firebase Analytics with an empty Bundle, then calls the activity's purchase with a product id.
 * The subscription branches use the activity's configured id only when BillingClientLifecycle.skus
 * contains it, and otherwise fall back to a fixed id. Analytics must be initialised first, because
 * a null firebaseAnalytics field throws before any purchase starts.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;
import solmenia.vizio.smartcast.remote.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeClickListener implements View.OnClickListener {
    public final int mode;
    public final UpgradePremiumActivity activity;

    public UpgradeClickListener(UpgradePremiumActivity upgradePremiumActivity, int i) {
        this.mode = i;
        this.activity = upgradePremiumActivity;
    }

    // mode 0 closes the screen, 1 buys the yearly trial, 2 the monthly plan, any other mode the one-time purchase
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        UpgradePremiumActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Result code -1 is Activity.RESULT_OK, so the caller receives OK on close. The
                // slide-down transition is applied right after finish.
                this$0.setResult(-1);
                this$0.finish();
                this$0.overridePendingTransition(R.anim.stay, R.anim.slide_down);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Math.min(40, 25) is 25, the full length of the name, so the substring keeps the
                // whole event name; 40 is Firebase's limit for event-name length.
                String substring = "zz_tap_start_yearly_trial".substring(0, Math.min(40, 25));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
                // This check runs before purchase, so a missing analytics instance blocks the
                // purchase too.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substring, bundle);
                // The configured yearlyId is bought only if skus lists it; otherwise the fixed
                // trial id is used.
                List<String> list = BillingClientLifecycle.skus;
                String yearlyId2 = this$0.yearlyId;
                if (list.contains(yearlyId2)) {
                    this$0.purchase(yearlyId2);
                    return;
                } else {
                    this$0.purchase("sub.yearly.trial1");
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same pattern: min(40, 22) keeps all 22 characters of the monthly event name.
                String substring2 = "zz_tap_upgrade_monthly".substring(0, Math.min(40, 22));
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication remoteApplication2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsManager.getInstance().firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent(substring2, bundle2);
                List<String> list2 = BillingClientLifecycle.skus;
                String monthlyId2 = this$0.monthlyId;
                // The configured monthlyId is bought only if skus lists it; otherwise the fixed
                // monthly id is used.
                if (list2.contains(monthlyId2)) {
                    this$0.purchase(monthlyId2);
                    return;
                } else {
                    this$0.purchase("sub.monthly");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // min(40, 22) again keeps the full 22-character name.
                String substring3 = "zz_tap_upgrade_onetime".substring(0, Math.min(40, 22));
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication remoteApplication3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsManager.getInstance().firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent(substring3, bundle3);
                // The one-time product is bought by fixed id with no skus check, unlike the
                // subscription branches.
                this$0.purchase("onetime");
                return;
        }
    }
}
