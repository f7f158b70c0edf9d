/*
 * Reconnects AppFlags.connectedDevice when invoked with true. The owner and mode passed to the
 * constructor are not kept.
 */
package function;

import com.connectsdk.device.ConnectableDevice;

import app.config.AppFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** mode 6 (owner = the application): the network came back (value true), so the chosen TV that the drop disconnected is connected again. */
public final class LambdaFunction implements Function1<Object, Object> {
    public LambdaFunction(Object owner, int mode) {
    }

    @Override
    public Object invoke(Object value) {
        ConnectableDevice device = AppFlags.connectedDevice;
        // False, null or a non-Boolean value does nothing, and a device that is already connected
        // is not connected again.
        if (Boolean.TRUE.equals(value) && device != null && !device.isConnected()) {
            device.connect();
        }
        return Unit.INSTANCE;
    }
}
