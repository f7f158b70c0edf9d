/*
 * Retrofit sends an empty POST to apps/FireTVRemote, and the raw Response lets the caller read the
 * status code.
 */
package solmenia.app.tvremote.api.firetv

import retrofit2.Response
import retrofit2.http.POST

// DIAL launch of the Fire TV's remote service (http://<ip>:8009/); it must run before FireTVRemoteAPI answers.
interface LaunchTurnstileAPI {

    @POST("apps/FireTVRemote")
    suspend fun launchTurnstile(): Response<Unit>
}
