/*
 * Requests the PIN challenge off the main thread, then branches. A successful response opens the
 * PIN dialog. An unsuccessful response or a thrown exception runs a turnstile job and schedules
 * RetryPairingTask on the main looper. Once retryCount reaches 10, the callback gets a failure
 * instead. Analytics events mark exception retries and the final failure.
 */
package app.firetv.pairing

import app.firetv.pairing.FireTvHelper.postToMainThread
import app.firetv.pairing.FireTvHelper.showPinDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import callbacks.ResultCallback
import solmenia.app.tvremote.application.RemoteApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Asks the TV to show its PIN, retrying every 3 seconds until 10 attempts have been made
suspend fun PairingRetry(
    context: Context,
    host: String,
    retryCount: Int,
    callback: (Boolean, Throwable?) -> Unit
) {
    // This is set only in the exception branch, so that retry is posted after the catch block
    // ends. That path passes 1 as the last RetryPairingTask argument, and the
    // unsuccessful-response path passes 0.
    var callTurnstile = false
    // RetryPairingTask passes this to pairDevice for the next attempt.
    val retryCallback = ResultCallback { connected, error -> callback(connected as Boolean, error as Throwable?) }
    try {
        val pinRequest = withContext(Dispatchers.IO) {
            showAuthChallenge()
        }
        if (pinRequest.isSuccessful) {
            showPinDialog(context, host, callback)
        } else {
            // retryCount 0 through 9 retries, while 10 or more ends with an Error to the callback;
            // for example, 9 retries and 10 stops here.
            if (retryCount < 10) {
                withContext(Dispatchers.IO) {
                    LaunchTurnstileJob().run()
                }
                Handler(Looper.getMainLooper()).postDelayed(RetryPairingTask(context, host, retryCount, retryCallback, 0), 3000)
            } else {
                postToMainThread()
                callback.invoke(false, Error("Something error, try again."))
            }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        if (retryCount < 10) {
            callTurnstile = true
            // take(40) keeps at most 40 characters, the Firebase Analytics event name limit; this
            // shorter name passes unchanged.
            val eventName = "zz_retry_pairing_firetv".take(40)
            val bundle = Bundle()
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            withContext(Dispatchers.IO) {
                LaunchTurnstileSecondaryJob().run()
            }
        } else {
            postToMainThread()
            callback.invoke(false, exception)
            val eventName = "zz_firetv_show_pin_failed".take(40)
            val bundle = Bundle()
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
        }
    }
    if (callTurnstile) {
        Handler(Looper.getMainLooper()).postDelayed(RetryPairingTask(context, host, retryCount, retryCallback, 1), 3000)
    }
}
