/*
 * Launches the turnstile through launchTurnstileApi, throwing if it is unset.
 */
package app.firetv.pairing

suspend fun launchTurnstileCoroutine() =
    FireTvHelper.launchTurnstileApi!!.launchTurnstile()
