package app.firetv.pairing

import vc.k0_2
import kotlinx.coroutines.withContext

class KeyboardTextDispatchJob (
    val params: Map<String, String>,
    val text: String
) {

    /**
     * Errors from sending the text are printed and swallowed; nothing is returned.
     */
    suspend fun run () {
        try {
            withContext(k0_2.c) {
                KeyboardTextJob(params, text).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
