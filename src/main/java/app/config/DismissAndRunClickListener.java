/*
 * View click listener that closes its AlertDialog and then runs an optional callback. Both mode
 * branches do the same thing, so the mode value does not change the behaviour.
 */
package app.config;

import android.app.AlertDialog;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class DismissAndRunClickListener implements View.OnClickListener {
    public final int mode;

    public final AlertDialog dialog;

    public final Function0 callback;

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0:
                // Dismissing first means the callback can open another dialog without this one
                // still on screen. A null callback just closes the dialog.
                dialog.dismiss();
                if (callback != null) callback.invoke();
                return;
            default:
                dialog.dismiss();
                if (callback != null) callback.invoke();
                return;
        }
    }

    public DismissAndRunClickListener(AlertDialog dialog, Function0 callback, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.callback = callback;
    }
}
