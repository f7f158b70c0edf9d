/*
 * Turns the keyboard's action key into an enter on the device held in AppFlags.connectedDevice.
 * Devices that DeviceTypes.isFireTv accepts get a key through FireTvHelper; all others go through
 * the Connect SDK's TextInputControl.
 */
package e6;

import android.view.KeyEvent;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TextInputControl;

import app.config.AppFlags;
import app.firetv.pairing.FireTvHelper;
import model.KeyEventType;
import util.DeviceTypes;

/** The keyboard's action key (Done/Go/Enter) sends enter to the connected TV. */
public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final TextInputDialogFragment fragment;
    public final int mode;

    public InputEditorActionListener(TextInputDialogFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A hardware enter fires twice (down and up); only the down, or an IME action, counts.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        ConnectableDevice device = AppFlags.connectedDevice;
        if (device == null) {
            // With no connected device, returning false leaves the editor to run its default
            // action.
            return false;
        }
        if (DeviceTypes.isFireTv(device)) {
            FireTvHelper.INSTANCE.sendKey(7, KeyEventType.KEY_DOWN_UP);
        } else {
            TextInputControl control = device.getCapability(TextInputControl.class);
            // A device without text input receives nothing, yet the action is still reported as
            // handled.
            if (control != null) {
                control.sendEnter();
            }
        }
        return true;
    }
}
