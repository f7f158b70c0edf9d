/*
 * Turns the (connected, error) pair of a connection attempt into UI reactions in
 * ListDeviceActivity. The constructor's argument order chooses the mode: activity first gives mode
 * 0, and device first gives mode 1. invoke casts the two arguments and passes them to
 * handleResult. handleResult first records the outcome in an AppFlags field and then branches on
 * mode. In mode 1, a device accepted by DeviceTypes.isSony gets one of three reactions, and two of
 * them log an analytics event.
 */
package app.callbacks

import android.os.Bundle
import app.config.AppFlags
import com.connectsdk.device.ConnectableDevice
import dialogs.DialogHelper
import solmenia.app.tvremote.ui.activity.ListDeviceActivity
import solmenia.vizio.smartcast.remote.R
import kotlin.jvm.internal.Lambda
import util.DeviceTypes

/**
 * Handles the result of a connection attempt started from [ListDeviceActivity].
 *
 * mode 0 = plain connection
 * mode 1 = renderer connection, with a notice and analytics event when it fails
 */
class DeviceConnectHandler private constructor(
    @JvmField val mode: Int,
    @JvmField val device: ConnectableDevice,
    @JvmField val activity: ListDeviceActivity
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /** mode 0 */
    constructor(activity: ListDeviceActivity, device: ConnectableDevice) : this(0, device, activity)

    /** mode 1 */
    constructor(device: ConnectableDevice, activity: ListDeviceActivity) : this(1, device, activity)

    fun handleResult(connected: Boolean, e: Throwable?) {
        when (mode) {
            0 -> {
                // This is set before the branch, so the flag follows every result, including
                // failed ones.
                AppFlags.connecting = connected
                if (connected) {
                    activity.onDeviceConnected(device)
                } else {
                    // A failure that comes without a Throwable shows nothing in this mode.
                    if (e != null) {
                        DialogHelper.showAlert(
                            activity,
                            activity.getString(R.string.error),
                            e.localizedMessage,
                            null,
                            null,
                            40
                        )
                    }
                }
            }
            1 -> {
                // This is set for every result in this mode, before any device check.
                AppFlags.rendererConnecting = connected
                // Error handling here only applies to a Sony device. Otherwise the
                // result is handled by the branch below.
                if (e != null && DeviceTypes.isSony(device)) {
                    // Only an error whose message is exactly "1001" gets the wrong_pin alert. Any
                    // other error falls through to the two checks below.
                    if (e.message == "1001") {
                        // This skips the alert when the activity is finishing or destroyed, so no
                        // dialog is attached to an activity that is going away.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            DialogHelper.showAlert(
                                activity,
                                activity.getString(R.string.error),
                                activity.getString(R.string.wrong_pin),
                                activity.getString(R.string.ok),
                                null,
                                32
                            )
                        }
                    } else if (DeviceTypes.isSonyAndroidTv(device)) {
                        activity.useAndroidTvInstead(device)
                        // 29.coerceAtMost(40) is 29, which is exactly the length of this name, so
                        // the whole name is kept. The cap limits any event name to at most 40
                        // characters.
                        val event = "zz_use_androidtv_instead_sony".substring(0, 29.coerceAtMost(40))
                        com.bumptech.glide.manager.m_2.h().firebaseAnalytics.logEvent(event, Bundle())
                    } else {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            DialogHelper.showAlert(
                                activity,
                                activity.getString(R.string.notice),
                                activity.getString(R.string.enable_renderer_function),
                                activity.getString(R.string.ok),
                                null,
                                32
                            )
                        }
                        // 32 is the full length of this name, so nothing is cut.
                        val event = "zz_sony_show_guide_enable_render".substring(0, 32.coerceAtMost(40))
                        com.bumptech.glide.manager.m_2.h().firebaseAnalytics.logEvent(event, Bundle())
                    }
                } else if (connected || !DeviceTypes.isSony(device)) {
                    // This runs when there is no error or the device is not a Sony. A Sony device that fails
                    // without an error does nothing.
                    activity.onDeviceConnected(device)
                }
            }
        }
    }

    override fun invoke(param1: Any?, param2: Any?): Any? {
        // A null or non-Boolean first argument makes the cast throw. The second argument may be
        // null.
        handleResult(param1 as Boolean, param2 as Throwable?)
        return Unit
    }
}
