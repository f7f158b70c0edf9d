/*
 * Routes a key event to one of two remote-command jobs on the IO dispatcher. Every exception,
 * including one from an unset remoteApi, is printed and swallowed, so the caller never receives
 * it.
 */
package app.firetv.pairing

import model.KeyEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeyDispatchJob (
    val action: Int,
    val keyEvent: KeyEventType,
    val params: Map<String, String>
) {

    suspend fun run () {
        try {
            when (keyEvent) {
                // KEY_DOWN_UP sends a plain remote command with no key-action body, while every
                // other event type carries its value in the request body.
                KeyEventType.KEY_DOWN_UP -> {
                    withContext(Dispatchers.IO) {
                        RemoteCommandJob(params, action).run()
                    }
                }
                else -> {
                    withContext(Dispatchers.IO) {
                        RemoteKeyCommandJob(action, keyEvent, params).run()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
