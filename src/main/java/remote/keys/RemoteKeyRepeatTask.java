/*
 * Runs one fragment action picked by the int given at construction, so the same class can be
 * queued for several buttons. Actions 0 to 7 act on the RemoteFragment directly: 0 only sets its
 * isLongPress flag, and 1 to 7 call its volume, channel, mute, power and input handlers. Action 8
 * and every other value send key code 11 or 12 as a KEY_UP event through the fragment's host,
 * which must then be a MainActivity.
 */
package remote.keys;

import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

import model.KeyEventType;
import control.ActivityHost;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteKeyRepeatTask implements Runnable {
    public final int action;
    public final RemoteFragment fragment;

    public RemoteKeyRepeatTask(RemoteFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Set before the switch but used only by action 8 and the default branch; the other cases
        // ignore it.
        KeyEventType keyEventType = KeyEventType.KEY_UP;
        int action = this.action;
        RemoteFragment fragment = this.fragment;
        switch (action) {
            case 0:
                int longPressCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sends nothing to the TV; it just marks the fragment so later code that reads
                // isLongPress can tell a long press apart.
                fragment.isLongPress = true;
                return;
            case 1:
                int volumeUpCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cases 1 to 7 forward to one fragment method each, so any host or network checks
                // are up to those methods.
                fragment.onVolumeUp();
                return;
            case 2:
                int volumeDownCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onVolumeDown();
                return;
            case 3:
                int channelUpCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onChannelUp();
                return;
            case 4:
                int channelDownCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onChannelDown();
                return;
            case 5:
                int muteCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onMute();
                return;
            case 6:
                int powerCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onPower();
                return;
            case 7:
                int inputCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onInput();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost activityHost = fragment.activityHost;
                // With no host nothing is sent, and the task ends quietly without an error.
                if (activityHost != null) {
                    ((MainActivity) activityHost).sendKeyEvent(11, keyEventType);
                    return;
                }
                return;
            // Every action other than 0 to 8 lands here and sends code 12.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost defaultHost = fragment.activityHost;
                if (defaultHost != null) {
                    ((MainActivity) defaultHost).sendKeyEvent(12, keyEventType);
                    return;
                }
                return;
        }
    }
}
