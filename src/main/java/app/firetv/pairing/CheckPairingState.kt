package app.firetv.pairing

/**
 * Returns whatever loadApps returns, typed loosely as Any?.
 */
suspend fun CheckPairingState(): Any? {
    return loadApps()
}
