/*
 * Maps the action code to a command name and sends it as a media command. remoteApi must be
 * non-null.
 */
package app.firetv.pairing

class MediaCommandJob (val params: Map<String, String>, val action: Int) {

    suspend fun run () : Any? {
        val commandName = PowerState.commandName(action)
        return FireTvHelper.remoteApi!!.mediaCommand(params, commandName)
    }
}
