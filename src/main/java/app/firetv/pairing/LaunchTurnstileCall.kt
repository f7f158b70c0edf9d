package app.firetv.pairing

suspend fun LaunchTurnstileCall(): Any? {
    // Throws IllegalStateException when launchTurnstileApi has not been set.
    return checkNotNull(launchTurnstileApi).launchTurnstile()
}
