/*
 * Catches backspace presses on an empty EditText and forwards a delete to the connected device.
 * The key goes through FireTvHelper for devices that DeviceTypes.isFireTv accepts and through
 * TextInputControl otherwise.
 */
package e6;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TextInputControl;

import app.config.AppFlags;
import app.firetv.pairing.FireTvHelper;
import model.KeyEventType;
import util.DeviceTypes;

/**
 * Backspace on an empty field deletes on the TV. While the field holds text, the text watcher
 * sends deletions itself, so the key is left to the field.
 */
public final class InputKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // The view must be an EditText because of the cast. Key-ups and other keys return false
        // and go on to the field.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN
                || ((EditText) view).length() > 0) {
            return false;
        }
        ConnectableDevice device = AppFlags.connectedDevice;
        if (device == null) {
            return false;
        }
        if (DeviceTypes.isFireTv(device)) {
            FireTvHelper.INSTANCE.sendKey(8, KeyEventType.KEY_DOWN_UP);
        } else {
            TextInputControl control = device.getCapability(TextInputControl.class);
            if (control != null) {
                control.sendDelete();
            }
        }
        // Only a backspace down on an empty field is consumed. A device without TextInputControl
        // receives nothing, but the key is still consumed.
        return true;
    }
}
