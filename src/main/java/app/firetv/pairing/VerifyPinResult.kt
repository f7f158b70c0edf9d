/*
 * Verifies a PIN on the IO dispatcher and reports through callback. A successful response with a
 * non-empty description becomes the saved pairing token and starts a detached PairingCompletion.
 * Any other response is reported as a wrong PIN, and thrown exceptions go to the callback as they
 * are.
 */
package app.firetv.pairing

import app.firetv.pairing.FireTvHelper.pairingToken
import app.firetv.pairing.FireTvHelper.postToMainThread
import app.firetv.pairing.FireTvHelper.saveToken
import android.os.Bundle
import solmenia.app.tvremote.application.RemoteApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun VerifyPinResult(
    host: String,
    callback: (Boolean, Throwable?) -> Unit,
    pin: String
) {
    try {
        val verifyPinResponse =
            withContext(Dispatchers.IO) { VerifyPinCall(pin) }
        postToMainThread()
        // A null body or null description makes the chain yield null, which is not false, so it
        // counts as a wrong PIN. A 401 lands there too, because Retrofit returns non-2xx responses
        // rather than throwing.
        if (verifyPinResponse.isSuccessful && verifyPinResponse.body()?.description?.isNullOrEmpty() == false) {
            pairingToken = verifyPinResponse.body()?.description
            saveToken(host, pairingToken)
            callback.invoke(pairingToken != null, null)
            val eventName = "zz_firetv_connected".take(40)
            val bundle = Bundle()
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
            // A new Job detaches this reload from the caller's scope, so cancelling the caller
            // leaves it running.
            CoroutineScope(Job() + Dispatchers.IO).launch {
                PairingCompletion()
            }
        } else {
            callback.invoke(
                false,
                Error("The entered PIN is incorrect. Please try again.")
            )
            val eventName = "zz_firetv_wrong_pin".take(40)
            val bundle = Bundle()
            RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        postToMainThread()
        callback.invoke(false, e)
    }
}
