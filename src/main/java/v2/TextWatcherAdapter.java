/*
 * Only afterTextChanged acts, and only in mode 1, where owner must be a TextInputDialogFragment;
 * every other mode does nothing. Each call compares the edit box with the text last recorded on
 * the fragment, sends the difference to the connected device, and then records the new text so the
 * next call compares against it. Nothing is sent or recorded while no device is connected, or when
 * a device that fails isFireTv lacks TextInputControl.
 */
package v2;

import android.text.Editable;
import android.text.TextWatcher;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TextInputControl;

import app.config.AppFlags;
import app.firetv.pairing.FireTvHelper;
import e6.TextInputDialogFragment;
import util.DeviceTypes;

/**
 * Mode 1: mirrors the keyboard dialog's text on the TV. Against the text sent so far
 * (fragment.initialText) it sends only what changed: added characters, or one delete per removed
 * character; an edit in the middle deletes back to the common start and sends the rest. A Fire TV
 * takes the whole text at once.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final Object owner;
    public final int mode;

    public TextWatcherAdapter(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 1: {
                TextInputDialogFragment fragment = (TextInputDialogFragment) owner;
                String text = editable.toString();
                String sent = fragment.getInitialText();
                ConnectableDevice device = AppFlags.connectedDevice;
                if (text.equals(sent) || device == null) {
                    return;
                }
                if (DeviceTypes.isFireTv(device)) {
                    FireTvHelper.INSTANCE.sendText(text);
                } else {
                    TextInputControl control = device.getCapability(TextInputControl.class);
                    if (control == null) {
                        return;
                    }
                    // Example: sent is hello and text is help. common stops at 3, two deletes
                    // remove the trailing l and o, and then p is sent.
                    int common = 0;
                    while (common < Math.min(text.length(), sent.length()) && text.charAt(common) == sent.charAt(common)) {
                        common++;
                    }
                    for (int i = sent.length(); i > common; i--) {
                        control.sendDelete();
                    }
                    if (common < text.length()) {
                        control.sendText(text.substring(common));
                    }
                }
                // The new text is recorded only after a send on either path; the early returns
                // above keep the old text, so the next edit is compared against the last text
                // actually sent.
                fragment.setInitialText(text);
                return;
            }
        }
    }
}
