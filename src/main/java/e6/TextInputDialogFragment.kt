/*
 * Shows a non-cancelable dialog with one text field, logging an analytics event when the fragment
 * is created. onCreateDialog inflates the layout and stores the view and field in fields, and
 * wires the listeners and text-input subscription only when a device is connected. onStart
 * requests focus and posts a delayed task built from the field and the input method manager.
 * onCreateView hands back the same inflated view, so onCreateDialog must run before onCreateView
 * and onStart.
 */
package e6

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.callbacks.UiRunnable
import com.bumptech.glide.manager.m_2
import com.connectsdk.service.capability.TextInputControl
import app.config.AppFlags
import solmenia.vizio.smartcast.remote.R
import selection.ActionClickListener
import v2.TextWatcherAdapter

class TextInputDialogFragment : AppCompatDialogFragment() {
    var initialText: String = ""
    /**
     * Set only in onCreateDialog, so reading it or customView earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editText: EditText
    lateinit var customView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so it is left through its Done
        // button.
        this.isCancelable = false
        // event names are cut to at most 40 characters
        val eventName = "zz_open_keyboard_fragment".let { it.substring(0, Math.min(40, it.length)) }
        m_2.h().firebaseAnalytics.logEvent(eventName, Bundle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        customView = inflater.inflate(R.layout.fragment_dialog_input, null)
        editText = customView.findViewById<EditText>(R.id.edittext)!!
        // Plain text entry with keyboard suggestions turned off.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // Listeners and the text-input subscription are attached only while a device is connected.
        if (AppFlags.isDeviceConnected) {
            editText.setOnEditorActionListener(InputEditorActionListener(this, 0))

            editText.setOnKeyListener(InputKeyListener())

            editText.addTextChangedListener(TextWatcherAdapter(this, 1))

            if (AppFlags.isTextInputSupported) {

                    // The safe calls make this a no-op when there is no connected device or it
                    // lacks the capability.
                    AppFlags.CONNECTED_DEVICE?.getCapability(TextInputControl::class.java)?.subscribeTextInputStatus(null)

            }
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.write_text))
        builder.setView(customView)
        builder.setPositiveButton(getString(R.string.done), ActionClickListener(this, 4))

        return builder.create()
    }



    override fun onStart() {
        super.onStart()

        // The task is posted only if focus was granted, and after a 100 ms delay.
        if (editText.requestFocus()) {
            val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val message = UiRunnable(16, editText, inputManager)

            editText.postDelayed(message, 100)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the view inflated in onCreateDialog, so it is both the dialog's content and the
        // fragment's view.
        return customView
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
