/*
 * Maps the action code to a command name and sends it as a remote command with no body.
 */
package app.firetv.pairing

class RemoteCommandJob (val params: Map<String, String>, val action: Int) {

    suspend fun run () = FireTvHelper.remoteApi!!.remoteCommand(params, PowerState.commandName(action))
}
