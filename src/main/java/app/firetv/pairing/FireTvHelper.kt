/*
 * Holds the shared Fire TV remote state and turns user actions into calls on FireTVRemoteAPI.
 * remoteApi, launchTurnstileApi, pairingToken and the app list are process-wide mutable fields,
 * and pairing must fill them first: every request here returns early while remoteApi is null, and
 * key, text and app-list requests also need pairingToken. Those requests build the same
 * four-header map and start work in a fresh main-dispatcher coroutine, handing it to job classes.
 * Tokens are persisted per device id through saveToken. progressDialog is shown by openApp and
 * dismissed by postToMainThread or showPinDialog.
 */
package app.firetv.pairing

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import callbacks.ResultCallback
import com.bumptech.glide.manager.m_2
import com.google.gson.Gson
import app.config.LoadingDialog
import events.FireTVAppsUpdatedEvent
import org.greenrobot.eventbus.EventBus
import solmenia.app.tvremote.api.firetv.FireTVRemoteAPI
import solmenia.app.tvremote.api.firetv.LaunchTurnstileAPI
import solmenia.app.tvremote.api.firetv.response.FireTVAppInfo
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.model.FireTVApp
import solmenia.app.tvremote.model.FireTVAppsData
import solmenia.vizio.smartcast.remote.R
import model.KeyEventType
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

object FireTvHelper {

    /**
     * Must be set before reconnectIfStale does anything; launchTurnstileCoroutine dereferences it
     * with !!, so it throws while this is null.
     */
    var launchTurnstileApi: LaunchTurnstileAPI? = null

    /**
     * Gate for pairing, key, text, app-list and open-app calls; each returns early or does nothing
     * while it is null.
     */
    var remoteApi: FireTVRemoteAPI? = null

    /**
     * Sent as X-Client-Token. launchAndPairCoroutine sets it from the stored tokens and clears it
     * when loadApps fails with it.
     */
    var pairingToken: String? = null

    /**
     * Epoch milliseconds of the last successful turnstile launch. Starting at 0 makes the first
     * reconnectIfStale call always count as stale.
     */
    var lastTurnstileTime = 0L

    /**
     * Exposed to Java as a plain field; openApp shows it, and postToMainThread and showPinDialog
     * dismiss it.
     */
    @JvmField
    var progressDialog: LoadingDialog? = null

    /**
     * Starts as the bundled list read in init and is replaced wholesale by loadApps after a
     * successful fetch.
     */
    var apps = ArrayList<FireTVApp>()

    val netflixPackage = "com.netflix.ninja"

    val youtubePackage = "com.amazon.firetv.youtube"

    val firebatPackage = "com.amazon.firebat"

    /**
     * Runs on first access to the object, so RemoteApplication.instance must already exist. The
     * raw resource is read line by line and joined without line breaks before Gson parses it. If
     * an IOException occurs, readResult stays null and apps stays empty.
     */
    init {
        ArrayList<Any>()
        val context = RemoteApplication.instance.applicationContext
        val inputStream = context.resources.openRawResource(R.raw.firetvapps)
        var readResult: String? = null
        BufferedReader(InputStreamReader(inputStream)).run {
            val stringBuilder: StringBuilder = StringBuilder()
            try {
                while (true) {
                    val line: String? = readLine()
                    if (line == null) {
                        readResult = stringBuilder.toString()
                        break
                    }
                    stringBuilder.append(line)
                }
            } catch (e: IOException) {
            }
            // Reached both after the loop ends and after an IOException is swallowed.
            close()
        }

        val fileDataString = readResult
        if (fileDataString != null) {
            // Takes the apps field of the parsed FireTVAppsData into a fresh ArrayList.
            apps = ArrayList(Gson().fromJson<FireTVAppsData>(
                fileDataString,
                FireTVAppsData::class.java
            ).apps)
        }
    }

    /**
     * Read-modify-write of the whole token map. A non-null token adds or overwrites the entry for
     * deviceId, and a null token removes it. The full map is then written back as one JSON object
     * string under "firetv_connected_token". Example: {a: t1} with saveToken("b", "t2") stores
     * {"a":"t1","b":"t2"}.
     */
    fun saveToken(deviceId: String, token: String?) {
        val tokens =
            m_2.f()!!.getConnectedTokens().toMutableMap()

        if (token != null) {
            tokens[deviceId] = token
        } else {
            tokens.remove(deviceId)
        }
        m_2.f()!!
            .putString(JSONObject(tokens).toString(), "firetv_connected_token")
    }

    /**
     * Dismisses any visible progress dialog before prompting and logs the prompt to Firebase
     * Analytics. It then shows the Fire TV (non-Sony) PIN dialog; the ResultCallback adapter casts
     * its untyped arguments back to Boolean and Throwable? for callback.
     */
    fun showPinDialog(context: Context, host: String?, callback: (Boolean, Throwable?) -> Unit) {
        val discoveryManager2 = progressDialog
        if (discoveryManager2 != null) {
            discoveryManager2.dismiss()
        }
        // Firebase event names are limited to 40 characters
        val eventName = "zz_firetv_show_input_pin".let { it.substring(0, Math.min(40, it.length)) }
        val bundle = Bundle()
        RemoteApplication.instance.firebaseAnalytics.logEvent(eventName, bundle)
        pinDialog(context, host, ResultCallback { connected, error -> callback(connected as Boolean, error as Throwable?) }, false).show()
    }

    /** The PIN dialog of a Fire TV or, with [sony], of a Sony TV (its PIN goes to sony.PairingRegistry). */
    fun pinDialog(context: Context, host: String?, resultCallback: ResultCallback, sony: Boolean): AlertDialog {
        // The numeric field is passed to every listener along with host and resultCallback; focus
        // and the soft keyboard are requested before the dialog is built.
        val editText = EditText(context)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.enter_pairing_code_title))
            .setMessage(context.getString(if (sony) R.string.enter_pin else R.string.enter_pairing_code_message))
            .setView(editText)
            .setPositiveButton(context.getString(R.string.submit), if (sony) PinDialogClickListener(editText, host, resultCallback, inputMethodManager) else PinDialogClickListener(editText, inputMethodManager, host, resultCallback))
            .setNegativeButton(context.getString(R.string.cancel), if (sony) null else PinDialogClickListener(inputMethodManager, editText, host, resultCallback, 1))
            .create()
        val window = dialog.window
        if (window != null) {
            window.setSoftInputMode(5)
        }
        // Lets the keyboard's editor action act on the PIN too, again choosing the constructor
        // overload by argument order.
        editText.setOnEditorActionListener(if (sony) PinEditorActionListener(dialog, editText, host, resultCallback) else PinEditorActionListener(editText, host, resultCallback, dialog))
        return dialog
    }

    /**
     * Does nothing, and never calls callback, while remoteApi is null. Otherwise it hands
     * PairingRetry the context and host, asserted non-null with !!, plus retryCount.
     */
    fun pairDevice(
        context: Context?,
        host: String?,
        retryCount: Int,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        if (remoteApi != null) {
            CoroutineScope(Job() + Dispatchers.Main).launch { PairingRetry(context!!, host!!, retryCount, callback) }
        }
    }

    /**
     * Adapter for callers holding a ResultCallback instead of a Kotlin lambda.
     */
    fun pairDevice(context: Context?, host: String?, retryCount: Int, callback: ResultCallback) =
        pairDevice(context, host, retryCount) { connected, error -> callback.invoke(connected, error) }

    /**
     * Relaunches the turnstile only when launchTurnstileApi is set and more than 10 minutes have
     * passed. Example: last launch at 1,000,000 ms and now 1,700,000 ms gives 700,000 > 600,000,
     * so TurnstileLaunchJob starts; at 1,500,000 ms (500,000) nothing happens.
     */
    fun reconnectIfStale(retryCount: Int) {
        val currentTime = System.currentTimeMillis()
        val timeSinceLastTurnstile = currentTime - lastTurnstileTime

        if (launchTurnstileApi != null && timeSinceLastTurnstile > TimeUnit.MINUTES.toMillis(10L)) {
            CoroutineScope(Job() + Dispatchers.Main).launch { TurnstileLaunchJob(retryCount).run() }
        }
    }

    /**
     * Routes on key - 1. Values 0–6 and 8 (keys 1–7 and 9) go to KeyDispatchJob, 7 (key 8) goes to
     * BackspaceDispatchJob, 9 (key 10) to MediaCommandDispatchJob, and 10–11 (keys 11–12) to
     * ScanDispatchJob. Any other key is ignored, and every branch first requires remoteApi and
     * pairingToken.
     */
    fun sendKey(key: Int, keyActionType: KeyEventType) {
        when (key - 1) {
            0, 1, 2, 3, 4, 5, 6, 8 -> {
                // Returns from sendKey when remoteApi is null; the && evaluates return only when
                // the left side is true.
                remoteApi == null && return
                val token = pairingToken ?: return
                val requestId = UUID.randomUUID().toString()
                val headers = mapOf(
                    Pair("X-Api-Key", "0987654321"),
                    Pair("X-Client-Token", token),
                    Pair("X-Amzn-Request-Id", requestId),
                    Pair("Content-Type", "application/json; charset=utf-8")
                )
                CoroutineScope(Job() + Dispatchers.Main).launch { KeyDispatchJob(key, keyActionType, headers).run() }

            }
            7 -> {
                remoteApi == null && return
                val token = pairingToken ?: return
                val requestId = UUID.randomUUID().toString()
                val headers = mapOf(
                    Pair("X-Api-Key", "0987654321"),
                    Pair("X-Client-Token", token),
                    Pair("X-Amzn-Request-Id", requestId),
                    Pair("Content-Type", "application/json; charset=utf-8")
                )
                CoroutineScope(Job() + Dispatchers.Main).launch { BackspaceDispatchJob(headers).run() }
            }
            9, 10, 11 -> {
                remoteApi == null && return
                val token = pairingToken ?: return
                val requestId = UUID.randomUUID().toString()
                val headers = mapOf(
                    Pair("X-Api-Key", "0987654321"),
                    Pair("X-Client-Token", token),
                    Pair("X-Amzn-Request-Id", requestId),
                    Pair("Content-Type", "application/json; charset=utf-8")
                )
                // Splits the shared branch after its common header setup.
                when (key - 1) {
                    9 -> {
                        CoroutineScope(Job() + Dispatchers.Main)
                            .launch { MediaCommandDispatchJob(headers, key).run() }
                    }
                    10, 11 -> {
                        CoroutineScope(Job() + Dispatchers.Main)
                            .launch { ScanDispatchJob(key, keyActionType, headers).run() }
                    }
                }
            }
        }
    }

    /**
     * Sends the whole string in one KeyboardTextDispatchJob, and silently drops it without
     * remoteApi or a token.
     */
    fun sendText(text: String) {
        remoteApi == null && return
        val token = pairingToken ?: return
        val requestId = UUID.randomUUID().toString()
        val headers: Map<String, String> = mapOf(
            Pair("X-Api-Key", "0987654321"),
            Pair("X-Client-Token", token),
            Pair("X-Amzn-Request-Id", requestId),
            Pair("Content-Type", "application/json; charset=utf-8")
        )
        CoroutineScope(Job() + Dispatchers.Main).launch { KeyboardTextDispatchJob(headers, text).run() }
    }

    /**
     * Needs only remoteApi, not pairingToken. progressDialog is shown before VerifyPinResult runs,
     * and appName!! throws inside the coroutine if appName is null.
     */
    fun openApp(
        appId: String,
        appName: String?,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        if (remoteApi == null) return

        progressDialog?.show()

        CoroutineScope(Job() + Dispatchers.Main).launch { VerifyPinResult(appName!!, callback, appId) }
    }

    fun openApp(appId: String, appName: String?, callback: ResultCallback) =
        openApp(appId, appName) { connected, error -> callback.invoke(connected, error) }

    /**
     * Returns false without remoteApi or a token, and on a non-successful response. It returns
     * true on success even with a null body, leaving apps unchanged in that case.
     * launchAndPairCoroutine treats true as proof that the stored token is still paired.
     */
    suspend fun loadApps(): Boolean {
        if (remoteApi == null) return false

        val token = pairingToken ?: return false

        val requestId = UUID.randomUUID().toString()
        val headers = mapOf(
            Pair("X-Api-Key", "0987654321"),
            Pair("X-Client-Token", token),
            Pair("X-Amzn-Request-Id", requestId),
            Pair("Content-Type", "application/json; charset=utf-8")
        )

        val response = remoteApi!!.getApps(headers)
        return if (response.isSuccessful) {
            if (response.body() != null) {
                // Replaces the whole list, dropping the bundled entries, before
                // FireTVAppsUpdatedEvent tells subscribers to reread apps.
                apps = (response.body() as List<FireTVAppInfo>)
                    .map { appInfo ->
                        FireTVApp(
                            appInfo.appId,
                            appInfo.name,
                            appInfo.iconArtSmallUri,
                            true,
                            false
                        )
                    }
                    .let { ArrayList(it) }

                EventBus.getDefault().post(FireTVAppsUpdatedEvent())
            }
            true
        } else {
            false
        }
    }

    /**
     * Posts the dismissal to the main looper so callers on any thread can close progressDialog.
     */
    fun postToMainThread() {
        Handler(Looper.getMainLooper()).post {
            val dialog = progressDialog
            dialog?.dismiss()
        }
    }
}
