/*
 * Runs a scan command on the IO dispatcher, using the action code and key event. Exceptions,
 * including a null remoteApi, are printed and swallowed rather than passed to the caller.
 */
package app.firetv.pairing

import model.KeyEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanDispatchJob (
    val action: Int,
    val keyAction: KeyEventType,
    val params: Map<String, String>
) {

    suspend fun run () {
        try {
            withContext(Dispatchers.IO) {
                ScanJob(action, keyAction, params).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
