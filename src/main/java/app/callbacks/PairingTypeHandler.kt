/*
 * Shows one of MainActivity's two pairing dialogs, chosen by the position of the pairing type in
 * its enum.
 */
package app.callbacks

import com.connectsdk.service.DeviceService
import solmenia.app.tvremote.ui.activity.MainActivity
import kotlin.jvm.internal.Lambda

/** Shows the pairing dialog matching the requested pairing type. */
class PairingTypeHandler(
    @JvmField val activity: MainActivity
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        val pairingType = param as DeviceService.PairingType
        // Ordinal 1 uses pairingDialog, and 2 and 3 use pairingCodeDialog. Any other ordinal shows
        // nothing, and a null dialog throws.
        when (pairingType.ordinal) {
            1 -> activity.pairingDialog!!.show()
            2, 3 -> activity.pairingCodeDialog!!.show()
            else -> {}
        }
        return Unit
    }
}
