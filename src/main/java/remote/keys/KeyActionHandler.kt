/*
 * Routes one remote button's key action, chosen by keyIndex, to sendKey on the hosting
 * MainActivity and then logs an analytics tap event. Rewind and forward turn a single KEY_DOWN_UP
 * into an immediate KEY_DOWN plus a delayed RemoteKeyRepeatTask, while the other cases forward the
 * action type unchanged.
 */
package remote.keys

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.manager.m_2
import model.KeyEventType
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment

class KeyActionHandler(
    private val fragment: RemoteFragment,
    private val keyIndex: Int
) : Function1<KeyEventType, Unit> {

    /**
     * Lets an instance serve as a (KeyEventType) -> Unit callback, delegating straight to
     * onKeyAction.
     */
    override fun invoke(keyActionType: KeyEventType) {
        onKeyAction(keyActionType)
    }

    fun onKeyAction(keyActionType: KeyEventType) {
        // keyIndex maps to key codes 0→11, 1→12, 2→5, 3→6, 4→3 and 5→4; a null activityHost skips
        // the send, but the event is still logged.
        when (keyIndex) {
            0 -> {
                // Only KEY_DOWN_UP is split: KEY_DOWN goes out now, and the follow-up is left to
                // RemoteKeyRepeatTask with 8, posted 200 ms later on the main thread.
                if (keyActionType == KeyEventType.KEY_DOWN_UP) {
                    (fragment.activityHost as MainActivity?)?.sendKey(11, KeyEventType.KEY_DOWN)
                    Handler(Looper.getMainLooper()).postDelayed(RemoteKeyRepeatTask(fragment, 8), 200)
                } else {
                    (fragment.activityHost as MainActivity?)?.sendKey(11, keyActionType)
                }
                // event names are cut to at most 40 characters
                m_2.h().firebaseAnalytics.logEvent("zz_tap_rewind".take(40), Bundle())
            }
            1 -> {
                if (keyActionType == KeyEventType.KEY_DOWN_UP) {
                    (fragment.activityHost as MainActivity?)?.sendKey(12, KeyEventType.KEY_DOWN)
                    // Same split as rewind, with code 12 and task argument 9.
                    Handler(Looper.getMainLooper()).postDelayed(RemoteKeyRepeatTask(fragment, 9), 200)
                } else {
                    (fragment.activityHost as MainActivity?)?.sendKey(12, keyActionType)
                }
                m_2.h().firebaseAnalytics.logEvent("zz_tap_forward".take(40), Bundle())
            }
            2 -> {
                (fragment.activityHost as MainActivity?)?.sendKey(5, keyActionType)
                m_2.h().firebaseAnalytics.logEvent("zz_tap_left".take(40), Bundle())
            }
            3 -> {
                (fragment.activityHost as MainActivity?)?.sendKey(6, keyActionType)
                m_2.h().firebaseAnalytics.logEvent("zz_tap_right".take(40), Bundle())
            }
            4 -> {
                (fragment.activityHost as MainActivity?)?.sendKey(3, keyActionType)
                m_2.h().firebaseAnalytics.logEvent("zz_tap_up".take(40), Bundle())
            }
            5 -> {
                (fragment.activityHost as MainActivity?)?.sendKey(4, keyActionType)
                m_2.h().firebaseAnalytics.logEvent("zz_tap_down".take(40), Bundle())
            }
            else -> {
                (fragment.activityHost as MainActivity?)?.sendKey(1, keyActionType)
                m_2.h().firebaseAnalytics.logEvent("zz_tap_home".take(40), Bundle())
            }
        }
    }
}
