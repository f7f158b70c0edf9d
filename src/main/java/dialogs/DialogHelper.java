/*
 * Builds and shows an AlertDialog with a title, a message and one positive button wired to the
 * given listener. The context must be able to host a dialog window, such as an activity.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import solmenia.vizio.smartcast.remote.R;

/** Shows a one-button alert. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Bit 8 of {@code defaults} means the positive text was left out: it reads "OK" then.
     */
    public static void showAlert(Context context, String title, String message, String positiveText,
                                 DialogInterface.OnClickListener onPositive, int defaults) {
        // Example: defaults 8 with positiveText "Send" still shows the ok string, while defaults 0
        // with "Send" keeps "Send".
        if ((defaults & 8) != 0 || positiveText == null) {
            positiveText = context.getString(R.string.ok);
        }
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, onPositive).create().show();
    }
}
