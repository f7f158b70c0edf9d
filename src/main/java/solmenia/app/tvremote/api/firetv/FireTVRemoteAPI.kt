/*
 * Declares suspend Retrofit calls for the TV's remote API: PIN display and verify, listing and
 * opening apps, key and media commands, and keyboard text. Every call takes its headers as a map,
 * so callers supply them each time. Because each returns a Response, an HTTP error status arrives
 * as a Response to inspect rather than as an exception. A failed connection still throws from the
 * suspend call.
 */
package solmenia.app.tvremote.api.firetv

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import solmenia.app.tvremote.api.firetv.parameters.KeyActionTypeBody
import solmenia.app.tvremote.api.firetv.parameters.KeyboardTextRequestBody
import solmenia.app.tvremote.api.firetv.parameters.ScanRequestBody
import solmenia.app.tvremote.api.firetv.parameters.ShowAuthenticationChallengeRequestBody
import solmenia.app.tvremote.api.firetv.parameters.VerifyPinRequestBody
import solmenia.app.tvremote.api.firetv.response.FireTVAppInfo
import solmenia.app.tvremote.api.firetv.response.VerifyPinResponseBody

// The Fire TV's remote-control HTTP API (https://<ip>:8080/), reached once the turnstile runs.
interface FireTVRemoteAPI {

    /**
     * Asks the TV to display a PIN. The Unit body means only the status matters.
     */
    @POST("v1/FireTV/pin/display")
    suspend fun showAuthenticationChallenge(
        @HeaderMap headers: Map<String, String>,
        @Body body: ShowAuthenticationChallengeRequestBody
    ): Response<Unit>

    /**
     * Sends the entered PIN. The parsed VerifyPinResponseBody is available when the status is
     * successful.
     */
    @POST("v1/FireTV/pin/verify")
    suspend fun verifyPin(
        @HeaderMap headers: Map<String, String>,
        @Body body: VerifyPinRequestBody
    ): Response<VerifyPinResponseBody>

    /**
     * The installed apps, parsed as a list of FireTVAppInfo.
     */
    @GET("v1/FireTV/apps")
    suspend fun getApps(@HeaderMap headers: Map<String, String>): Response<List<FireTVAppInfo>>

    /**
     * Same path and action query as the overload below, but sends no body.
     */
    @POST("v1/FireTV")
    suspend fun remoteCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String
    ): Response<Unit>

    /**
     * Adds a KeyActionTypeBody carrying the key action type.
     */
    @POST("v1/FireTV")
    suspend fun remoteCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String,
        @Body body: KeyActionTypeBody
    ): Response<Unit>

    /**
     * Media action with no body; the overload below adds a ScanRequestBody.
     */
    @POST("v1/media")
    suspend fun mediaCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String
    ): Response<Unit>

    @POST("v1/media")
    suspend fun mediaCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String,
        @Body body: ScanRequestBody
    ): Response<Unit>

    /**
     * The text goes in the body, not in the query.
     */
    @POST("v1/FireTV/text")
    suspend fun sendKeyboardString(
        @HeaderMap headers: Map<String, String>,
        @Body body: KeyboardTextRequestBody
    ): Response<Unit>

    /**
     * The action query chooses the backspace, and no body is sent.
     */
    @POST("v1/FireTV/keyboard")
    suspend fun sendKeyboardBackspace(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String
    ): Response<Unit>

    /**
     * Retrofit URL-encodes appId into the path, so an id containing a slash stays one segment.
     */
    @POST("v1/FireTV/app/{appId}")
    suspend fun openApp(
        @HeaderMap headers: Map<String, String>,
        @Path("appId") appId: String
    ): Response<Unit>
}
