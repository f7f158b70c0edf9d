package app.firetv.pairing

/**
 * This runs after a successful PIN check and only calls loadApps.
 */
suspend fun PairingCompletion() {

    loadApps()
}
