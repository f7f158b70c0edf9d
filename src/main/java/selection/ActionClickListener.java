/*
 * Dialog click handler with two behaviours chosen by mode. It either stores the clicked index for
 * ChoiceConfirmListener to read later, or it hides the soft keyboard of a
 * TextInputDialogFragment's field.
 */
package selection;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import e6.TextInputDialogFragment;
import kotlin.jvm.internal.Ref;

/**
 * mode 1 (owner = the checked index): a single-choice click checks that item;
 * mode 4 (owner = the keyboard dialog): Done closes the soft keyboard with the dialog.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int mode;

    public ActionClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode 1 only records the index and leaves acting on it to OK. Any other mode takes the
        // keyboard path, so its owner must be a TextInputDialogFragment or the cast fails.
        if (mode == 1) {
            ((Ref.IntRef) owner).element = which;
            return;
        }
        TextInputDialogFragment fragment = (TextInputDialogFragment) owner;
        EditText editText = fragment.getEditText();
        InputMethodManager manager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token. Flags 0 asks for the keyboard to be hidden without
        // conditions.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
