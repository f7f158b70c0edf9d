/*
 * A null FormError means the form closed normally and nothing happens. An error is only logged as
 * a warning, with no retry and no message to the user.
 */
package settings;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Called when the privacy options form closes; a form that failed to show is logged. */
public final class PrivacyOptionsListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("Settings", "privacy options form: " + formError.getMessage());
        }
    }
}
