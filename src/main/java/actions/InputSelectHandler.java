/*
 * A one-argument callback that switches the TV held in AppFlags at call time to an entry of the
 * input list given at construction, and does nothing while no TV is connected or the TV has no
 * input control.
 */
package actions;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.ExternalInputControl;

import java.util.List;

import app.config.AppFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** mode 8: switches the connected TV to the input at the chosen index. */
public final class InputSelectHandler implements Function1<Object, Object> {
    public final List<ExternalInputInfo> inputs;

    public InputSelectHandler(List<ExternalInputInfo> inputs, int mode) {
        this.inputs = inputs;
    }

    @Override
    public Object invoke(Object index) {
        ConnectableDevice device = AppFlags.connectedDevice;
        ExternalInputControl control = device == null ? null : device.getCapability(ExternalInputControl.class);
        if (control != null) {
            // The argument must be an Integer within the list's range; no listener is passed, so
            // the outcome is not reported back.
            control.setExternalInput(inputs.get((Integer) index), null);
        }
        return Unit.INSTANCE;
    }
}
