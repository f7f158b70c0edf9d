/*
 * Opens an app on Dispatchers.IO; any exception is printed and swallowed, so callers never see
 * failures.
 */
package app.firetv.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openAppCoroutine(headers: Map<String, String>, appId: String) {
    try {
        withContext(Dispatchers.IO) {
            openAppRequestCoroutine(headers, appId)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
