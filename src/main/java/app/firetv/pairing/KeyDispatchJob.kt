package app.firetv.pairing

import model.KeyEventType
import vc.k0_2
import kotlinx.coroutines.withContext

class KeyDispatchJob (
    val action: Int,
    val keyEvent: KeyEventType,
    val params: Map<String, String>
) {

    suspend fun run () {
        try {
            // KEY_DOWN_UP goes out as one plain remote command. Every other key event goes through
            // RemoteKeyCommandJob with its value in the body.
            when (keyEvent) {
                KeyEventType.KEY_DOWN_UP -> {
                    withContext(k0_2.c) {
                        RemoteCommandJob(params, action).run()
                    }
                }
                else -> {
                    withContext(k0_2.c) {
                        RemoteKeyCommandJob(action, keyEvent, params).run()
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, so callers never see them.
            e.printStackTrace()
        }
    }
}
