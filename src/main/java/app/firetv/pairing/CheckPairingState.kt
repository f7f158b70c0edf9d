/*
 * Hands back whatever loadApps returns, untyped as Any?.
 */
package app.firetv.pairing

import app.firetv.pairing.FireTvHelper.loadApps
suspend fun CheckPairingState(): Any? {
    return loadApps()
}
