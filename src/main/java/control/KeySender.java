/*
 * Static helpers called with the host activity: send forwards a key to MainActivity with haptic
 * feedback requested, and vibrate checks the settings store before playing the virtual-key haptic
 * on the window's decor view.
 */
package control;

import android.app.Activity;
import android.view.HapticFeedbackConstants;

import com.bumptech.glide.manager.m_2;

import app.config.ControlSettings;
import model.RemoteKey;
import solmenia.app.tvremote.ui.activity.MainActivity;

/** Sends a remote key through the host activity; a key press vibrates unless that is turned off. */
public final class KeySender {
    private KeySender() {
    }

    /**
     * Kotlin's default-argument form of MainActivity.setInputSource(key, haptic = true, flag),
     * flag being whether a failure is shown: bit 4 of mask means flag was left out, i.e. false.
     */
    public static void send(ActivityHost host, RemoteKey key, boolean flag, int mask) {
        // For example, mask 4 forces flag to false whatever was passed, while mask 0 keeps the
        // caller's flag.
        if ((mask & 4) != 0) {
            flag = false;
        }
        ((MainActivity) host).setInputSource(key, true, flag);
    }

    /** The key-press vibration, as MainActivity.setInputSource gives it, unless "disable_vibrate" is stored. */
    public static void vibrate(Activity activity) {
        // A null store before the application exists, or a missing value, leaves vibration on.
        ControlSettings settings = m_2.f();
        if (settings != null && Boolean.TRUE.equals(settings.getValue(boolean.class, "disable_vibrate"))) {
            return;
        }
        activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
