/*
 * Dialog button listener whose action depends on mode: on a click, modes 0 and 1 do nothing, and
 * any other value dismisses the clicked dialog.
 */
package app.config;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(final DialogInterface dialog, int whichButton) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                // It dismisses the dialog passed in with the click, so one instance can serve
                // several dialogs.
                dialog.dismiss();
                return;
        }
    }

    public DismissClickListener(int i) {
        this.mode = i;
    }
}
