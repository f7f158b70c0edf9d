/*
 * Asks the helper's Turnstile API for a launch and returns null when that API is unset.
 */
package app.firetv.pairing

import retrofit2.Response

class LaunchTurnstileJob {

    suspend fun run () : Response<*>? {
        val api = FireTvHelper.launchTurnstileApi ?: return null
        return api.launchTurnstile()
    }
}
