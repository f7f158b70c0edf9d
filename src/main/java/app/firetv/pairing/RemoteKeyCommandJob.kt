/*
 * Sends a remote command for an action code along with the key event's value. The command name
 * selects what is sent, and the key action's value travels in the request body.
 */
package app.firetv.pairing

import model.KeyEventType
import solmenia.app.tvremote.api.firetv.parameters.KeyActionTypeBody

class RemoteKeyCommandJob (
    val action: Int,
    val keyAction: KeyEventType,
    val params: Map<String, String>
) {

    suspend fun run () : Any? {
        val commandName = PowerState.commandName(action)
        // Throws immediately if remoteApi is unset.
        return FireTvHelper.remoteApi!!.remoteCommand(
            params, commandName,
            KeyActionTypeBody(keyAction.value)
        )
    }
}
