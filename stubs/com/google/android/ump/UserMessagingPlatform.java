// Stand-in for Google's User Messaging Platform (com.google.android.ump.UserMessagingPlatform): the privacy options
// form is closed by the user at once, so the listener hears a normal dismissal on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
    };

    public static ConsentInformation getConsentInformation(android.content.Context context) {
        return CONSENT_INFORMATION;
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                activity.isFinishing() ? new FormError(1, "The activity is finishing") : null));
    }
}
