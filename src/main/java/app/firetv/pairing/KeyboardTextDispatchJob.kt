/*
 * Sends typed text through KeyboardTextJob on the IO dispatcher. Any exception is printed and
 * swallowed rather than passed back to the caller.
 */
package app.firetv.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeyboardTextDispatchJob (
    val params: Map<String, String>,
    val text: String
) {

    suspend fun run () {
        try {
            withContext(Dispatchers.IO) {
                KeyboardTextJob(params, text).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
