/*
 * A suspend function object. invoke runs the controller's blocking cancel on the IO dispatcher,
 * then calls completion on the main dispatcher. completion always receives false; its error is the
 * exception that cancel threw, or null when cancel returned, whatever it returned.
 */
package vizio

import callbacks.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import solmenia.app.tvremote.api.vizio.response.ItemPairing
import kotlin.coroutines.Continuation

/** Cancels the pending Vizio pairing, then reports "not paired" to [completion] on the main thread. */
class VizioPairingTask(
    val itemPairing: ItemPairing,
    val completion: ResultCallback,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val error = try {
            withContext(Dispatchers.IO) { VizioPairingRegistry.vizioPairingController.cancel(itemPairing) }
            null
        } catch (e: Exception) {
            e
        }
        withContext(Dispatchers.Main) { completion.invoke(false, error) }
    }
}
