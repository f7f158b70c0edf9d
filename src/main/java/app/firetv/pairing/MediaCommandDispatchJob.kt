/*
 * Runs a media command for the given action code on the IO dispatcher. Any exception is printed
 * and discarded rather than thrown to the suspending caller.
 */
package app.firetv.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaCommandDispatchJob (
    val params: Map<String, String>,
    val action: Int
) {

    suspend fun run () {
        try {
            withContext(Dispatchers.IO) {
                MediaCommandJob(params, action).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
