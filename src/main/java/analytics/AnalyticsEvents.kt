/*
 * Logs an event with an empty parameter bundle through the application's analytics instance; a
 * 45-character name is sent as its first 40.
 */
package analytics

import android.os.Bundle
import solmenia.app.tvremote.application.RemoteApplication

/** Firebase caps event names at 40 characters. */
fun logAnalyticsEvent(name: String) {
    RemoteApplication.instance.firebaseAnalytics.logEvent(name.take(40), Bundle())
}
