/*
 * Sends the fixed backspace keyboard command. remoteApi must already be set.
 */
package app.firetv.pairing

class SendBackspaceJob (val params: Map<String, String>) {

    suspend fun run () = FireTvHelper.remoteApi!!.sendKeyboardBackspace(params, "backspace")
}
