/*
 * Any key number without a mapping, such as 0 or 8, throws IllegalArgumentException, so callers
 * may pass only mapped keys.
 */
package app.firetv.pairing

/**
 * Maps FireTvHelper.sendKey's key numbers to the Fire TV's command names: remote actions for
 * 1-7 and 9, the media action for 10, and the scan directions for 11 (rewind) and 12 (forward).
 */
object PowerState {

    fun commandName(action: Int): String = when (action) {
        1 -> "home"
        2 -> "back"
        3 -> "dpad_up"
        4 -> "dpad_down"
        5 -> "dpad_left"
        6 -> "dpad_right"
        7 -> "select"
        9 -> "menu"
        10 -> "play"
        11 -> "back"
        12 -> "forward"
        else -> throw IllegalArgumentException("No Fire TV command for key $action")
    }
}
