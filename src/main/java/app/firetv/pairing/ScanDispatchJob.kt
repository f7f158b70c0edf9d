package app.firetv.pairing

import model.KeyEventType
import vc.k0_2
import kotlinx.coroutines.withContext

class ScanDispatchJob (
    val action: Int,
    val keyAction: KeyEventType,
    val params: Map<String, String>
) {

    /**
     * Errors from the scan request are printed and swallowed; nothing is returned.
     */
    suspend fun run () {
        try {
            withContext(k0_2.c) {
                ScanJob(action, keyAction, params).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
