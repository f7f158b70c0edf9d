/*
 * Runs one of several MainActivity tasks as a no-argument function chosen by mode. For modes 0, 1,
 * 3 and 4, invoke calls perform and returns Unit. For mode 2 and any higher mode it returns a
 * value instead.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.config.AppFlags
import app.gdrive.MainViewModel
import solmenia.app.tvremote.ui.activity.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * mode 0 = dismiss the pairing dialogs
 * mode 1 = schedule a delayed UI update when enabled
 * mode 2 = value derived from the activity
 * mode 3 = let the activity reload its state
 * mode 4 = disconnect and reset the connection state
 * other  = create the activity's view model
 */
class MainActivityTask(
    @JvmField val activity: MainActivity,
    @JvmField val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Modes 5 and above create or fetch a MainViewModel through a ViewModelProvider on the
     * activity. The provider returns the instance already held in the activity's store if there is
     * one.
     */
    override fun invoke(): Any? {
        return when (mode) {
            0, 1, 3, 4 -> {
                perform()
                Unit
            }
            2 -> ViewModelExtras.of(activity)
            else -> ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)
        }
    }

    /**
     * If perform is called directly with mode 2, or with 5 or above, it falls into the disconnect
     * branch.
     */
    fun perform() {
        when (mode) {
            0 -> {
                try {
                    // A null pairingDialog throws here and the catch swallows it, so
                    // pairingCodeDialog is not checked either.
                    if (activity.pairingDialog!!.isShowing) {
                        activity.pairingDialog!!.dismiss()
                    }
                    if (activity.pairingCodeDialog!!.isShowing) {
                        activity.pairingCodeDialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                if (!activity.isFinishing && AppFlags.isGuideEnabled()) {
                    // This waits 1000 ms on the main looper. The finishing check applies only when
                    // the Runnable is scheduled, not when it runs.
                    Handler(Looper.getMainLooper()).postDelayed(MainActivityRunnable(activity, 4), 1000L)
                }
            }
            3 -> {
                MainActivity.reloadState(activity)
            }
            else -> {
                // The view model is read before any AppFlags state changes, and it is used last to
                // publish false.
                val viewModel = activity.viewModel
                // The disconnect callback runs first, while the sessions are still set.
                AppFlags.onDisconnect?.invoke()
                AppFlags.mirrorSession?.let { session ->
                    session.release()
                    AppFlags.mirrorSession = null
                }
                AppFlags.launchSession?.close(null)
                // This is cleared even if launchSession was already null. After these lines, all
                // three fields are null before resetState runs.
                AppFlags.launchSession = null
                AppFlags.pendingCallback = null
                AppFlags.resetState()
                viewModel.connected.setOrPostValue(false)
            }
        }
    }
}
