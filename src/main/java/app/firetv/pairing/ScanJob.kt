/*
 * Builds a scan request from the action's command name and the key event's value, then posts it as
 * the media command named scan.
 */
package app.firetv.pairing

import model.KeyEventType
import solmenia.app.tvremote.api.firetv.parameters.KeyAction
import solmenia.app.tvremote.api.firetv.parameters.ScanRequestBody

class ScanJob (
    val action: Int,
    val keyAction: KeyEventType,
    val params: Map<String, String>
) {

    suspend fun run () : Any? {
        val body = ScanRequestBody(
            PowerState.commandName(action),
            KeyAction(keyAction.value)
        )
        // Unlike MediaCommandJob, the command name goes in the body, and the command argument is
        // always the fixed "scan".
        return FireTvHelper.remoteApi!!.mediaCommand(params, "scan", body)
    }
}
