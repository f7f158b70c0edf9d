/*
 * Holds pairing constants. The cancel callback discards both of its arguments and returns Unit, so
 * nothing acts on that verify's result.
 */
package constants;

import callbacks.ResultCallback;
import kotlin.Unit;

public final class PairingConstants {

    /** Result sink for the verify sent by a cancelled Fire TV PIN entry; the caller is told apart. */
    public static final ResultCallback CANCEL_CALLBACK = (connected, error) -> Unit.INSTANCE;

    private PairingConstants() {
    }
}
