/*
 * Sets up the Fire TV remote. connectFireTv builds Retrofit clients for the TV's remote API and
 * its launch-turnstile service, stores them in FireTvHelper together with a fresh progress dialog,
 * then runs the pairing coroutine on the main thread. openFireTvApp later reads the stored API and
 * pairing token and sends an app-launch request through openAppCoroutine. Both APIs share one
 * lanHttpClient, and each base URL comes from a system property when it is set, otherwise from a
 * default format that puts the ip between the scheme and the port.
 */
package app.firetv.pairing

import android.content.Context
import app.config.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import solmenia.app.tvremote.api.firetv.FireTVRemoteAPI
import solmenia.app.tvremote.api.firetv.LaunchTurnstileAPI
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.UUID
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * Client for TVs on the LAN that answer https with a self-signed certificate (Fire TV, Vizio).
 */
fun lanHttpClient(): OkHttpClient {
    val trustAll = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
    val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }
    return OkHttpClient.Builder()
        .sslSocketFactory(ssl.socketFactory, trustAll)
        .hostnameVerifier { _, _ -> true }
        .build()
}

/** Base URL of a TV service: the setting [property] (a format with the TV's address) or [default]. */
fun tvUrl(property: String, default: String, ip: String): String =
    String.format(System.getProperty(property, default), ip)

/**
 * Starts the Fire TV connection: builds both APIs for [ip], shows the progress dialog and runs
 * launchAndPairCoroutine, which reports to [callback].
 */
fun connectFireTv(context: Context, ip: String, callback: (Boolean, Throwable?) -> Unit) {
    // One client serves both APIs, so they share the same connection settings.
    val client = lanHttpClient()
    // Only the remote API gets a Gson converter; the turnstile API has none, so its calls can only
    // use Retrofit's built-in raw body types.
    FireTvHelper.remoteApi = Retrofit.Builder()
        .baseUrl(tvUrl("firetv.api.url", "https://%s:8080/", ip))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(FireTVRemoteAPI::class.java)
    FireTvHelper.launchTurnstileApi = Retrofit.Builder()
        .baseUrl(tvUrl("firetv.turnstile.url", "http://%s:8009/", ip))
        .client(client)
        .build()
        .create(LaunchTurnstileAPI::class.java)
    // Dismisses any dialog left from an earlier connect before replacing it, so a repeated call
    // does not leave the old dialog showing.
    FireTvHelper.progressDialog?.dismiss()
    FireTvHelper.progressDialog = LoadingDialog(context).also { it.show() }
    // Each call gets its own Job, and the scope is not stored, so nothing here cancels the
    // coroutine.
    CoroutineScope(Job() + Dispatchers.Main).launch { launchAndPairCoroutine(context, ip, callback) }
}

/** Opens [appId] on the paired Fire TV; dropped like a key when there is no API or token. */
fun openFireTvApp(appId: String) {
    FireTvHelper.remoteApi ?: return
    val token = FireTvHelper.pairingToken ?: return
    // A fresh random request id is generated for every call, and the token read above goes in the
    // client-token header.
    val headers = mapOf(
        Pair("X-Api-Key", "0987654321"),
        Pair("X-Client-Token", token),
        Pair("X-Amzn-Request-Id", UUID.randomUUID().toString()),
        Pair("Content-Type", "application/json; charset=utf-8")
    )
    CoroutineScope(Job() + Dispatchers.Main).launch { openAppCoroutine(headers, appId) }
}
