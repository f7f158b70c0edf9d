/*
 * Calls launchTurnstile on the shared launchTurnstileApi and fails with IllegalStateException if
 * it is unset.
 */
package app.firetv.pairing

import app.firetv.pairing.FireTvHelper.launchTurnstileApi
suspend fun LaunchTurnstileCall(): Any? {
    return checkNotNull(launchTurnstileApi).launchTurnstile()
}
