package app.firetv.pairing

import vc.k0_2
import kotlinx.coroutines.withContext

class BackspaceDispatchJob (val params: Map<String, String>) {

    /**
     * Any exception, including an unset remoteApi, is printed and not rethrown.
     */
    suspend fun run () {
        try {
            withContext(k0_2.c) {
                SendBackspaceJob(params).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
