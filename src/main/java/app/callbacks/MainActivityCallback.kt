/*
 * Wraps MainActivity work as a one-argument function whose behaviour depends on mode. In mode 0,
 * invoke takes a list of external inputs and shows a single-choice dialog of their names. Every
 * other mode casts the argument to a nullable Boolean and goes through handle, which only queues a
 * Runnable on the UI thread.
 */
package app.callbacks

import actions.InputSelectHandler
import android.app.AlertDialog
import android.content.Context
import com.connectsdk.core.ExternalInputInfo
import solmenia.app.tvremote.ui.activity.MainActivity
import solmenia.vizio.smartcast.remote.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import listeners.ChoiceConfirmListener
import app.config.DismissClickListener
import selection.ActionClickListener

/**
 * mode 0 = let the user pick one of the given external inputs
 * mode 1 = post the boolean result to the UI thread while the activity is alive
 * other  = post a UI update to the UI thread
 */
class MainActivityCallback(
    @JvmField val activity: MainActivity,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any mode other than 1, including mode 0 if handle is called directly, posts the same
     * Runnable without checking whether the activity is finishing.
     */
    fun handle(value: Boolean?) {
        when (mode) {
            1 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The liveness check is made now, on the calling thread, not when the Runnable
                    // runs.
                    activity.runOnUiThread(UiRunnable(15, activity, value))
                }
            }
            else -> activity.runOnUiThread(MainActivityRunnable(activity, 5))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        when (mode) {
            0 -> {
                val list = param as List<ExternalInputInfo>
                // An empty list shows no dialog at all.
                if (list.isNotEmpty()) {
                    val nameArr = ArrayList<String>()
                    for (externalInputInfo in list) {
                        // Names keep the list's order, so a dialog position matches the index of
                        // the same input in list.
                        nameArr.add(externalInputInfo.name)
                    }
                    val objArr = nameArr.toTypedArray()
                    val onSelect = InputSelectHandler(list, 8)
                    val context: Context = activity
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(context.getString(R.string.select_an_input))
                    // index of the checked item, -1 while nothing is checked
                    val checked = Ref.IntRef()
                    // The same IntRef goes to the item listener and to the OK listener. Its start
                    // value of -1 matches the initially checked item passed below, so nothing
                    // starts selected.
                    checked.element = -1
                    builder.setSingleChoiceItems(objArr, -1, ActionClickListener(checked, 1))
                    builder.setPositiveButton(context.getString(R.string.ok), ChoiceConfirmListener(0, onSelect, checked))
                    builder.setNegativeButton(context.getString(R.string.cancel), DismissClickListener(2))
                    builder.create().show()
                }
            }
            else -> handle(param as Boolean?)
        }
        return Unit
    }
}
