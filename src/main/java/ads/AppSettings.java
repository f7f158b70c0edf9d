/*
 * Reads whether ads are on from the "remote_settings" preferences file, the same file
 * ControlSettings writes, so a value saved there under "ads_enabled" takes effect here.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

/** The ads switch kept in the app's settings; ads are on unless "ads_enabled" is stored false. */
public final class AppSettings {
    public static final Companion Companion = new Companion();
    public final SharedPreferences prefs;

    public AppSettings(Context context) {
        this.prefs = context.getSharedPreferences("remote_settings", Context.MODE_PRIVATE);
    }

    public boolean isAdsEnabled() {
        return prefs.getBoolean("ads_enabled", true);
    }

    public static final class Companion {
        /**
         * Built on the application context so no activity is held; a new object is made on every
         * call.
         */
        public AppSettings getInstance(Context context) {
            return new AppSettings(context.getApplicationContext());
        }
    }
}
