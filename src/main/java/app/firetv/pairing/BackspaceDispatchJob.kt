/*
 * Sends a keyboard backspace through SendBackspaceJob on the IO dispatcher, then prints and
 * swallows any exception instead of rethrowing it.
 */
package app.firetv.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackspaceDispatchJob (val params: Map<String, String>) {

    suspend fun run () {
        try {
            withContext(Dispatchers.IO) {
                SendBackspaceJob(params).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
