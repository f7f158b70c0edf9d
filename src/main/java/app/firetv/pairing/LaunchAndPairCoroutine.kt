/*
 * Connects to a Fire TV by launching its turnstile, then either reuses the token stored for the
 * device or starts a fresh pairing. The network calls run on Dispatchers.IO, and callback is
 * invoked after returning to the caller's context. Every exit dismisses the progress dialog except
 * the pairDevice path, which leaves that and the callback to pairing.
 */
package app.firetv.pairing

import analytics.logAnalyticsEvent
import android.content.Context
import android.os.Bundle
import com.bumptech.glide.manager.m_2
import solmenia.app.tvremote.application.RemoteApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchAndPairCoroutine(
    context: Context,
    deviceId: String,
    callback: (Boolean, Throwable?) -> Unit
) {
    try {
        val launchResponse = withContext(Dispatchers.IO) {
            launchTurnstileCoroutine()
        }

        if (!launchResponse.isSuccessful) {
            FireTvHelper.postToMainThread()
            callback.invoke(false, null)
            val eventName = "zz_launch_turnstile_failed".let { it.substring(0, Math.min(40, it.length)) }
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, Bundle())
            return
        }

        // Marks the turnstile as fresh so reconnectIfStale waits 10 minutes before relaunching.
        FireTvHelper.lastTurnstileTime = System.currentTimeMillis()
        logAnalyticsEvent("zz_launch_turnstile_succeeded")

        val controlSettings = m_2.f()!!
        FireTvHelper.pairingToken = controlSettings.getConnectedTokens()[deviceId]

        if (FireTvHelper.pairingToken != null) {
            logAnalyticsEvent("zz_firetv_check_has_been_paired")

            // a stored token is still valid if the app list can be fetched with it
            val isPaired = withContext(Dispatchers.IO) {
                FireTvHelper.loadApps()
            }

            if (isPaired) {
                val eventName = "zz_firetv_has_been_paired".let { it.substring(0, Math.min(40, it.length)) }
                RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, Bundle())
                FireTvHelper.postToMainThread()
                callback.invoke(true, null)
            } else {
                // A rejected token is dropped so the check below falls through to pairing.
                FireTvHelper.pairingToken = null
            }
        }

        if (FireTvHelper.pairingToken == null) {
            // deviceId is passed as pairDevice's host, with the retry count starting at 0.
            FireTvHelper.pairDevice(context, deviceId, 0, callback)
        }
    } catch (e: Exception) {
        // Any failure, including one thrown by loadApps, dismisses progress and reports the
        // exception.
        e.printStackTrace()
        FireTvHelper.postToMainThread()
        callback.invoke(false, e)
    }
}
