/*
 * Reruns loadApps and discards its result, as a follow-up once a PIN is verified.
 */
package app.firetv.pairing

import app.firetv.pairing.FireTvHelper.loadApps
suspend fun PairingCompletion() {

    loadApps()
}
