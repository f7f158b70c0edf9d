package app.config;

import android.content.DialogInterface;

/**
 * Dialog button listener that runs callback. Any mode other than 0 silently skips a null callback.
 */
public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final ga.a_2 callback;

    @Override
    public final void onClick(final DialogInterface dialog, int whichButton) {
        switch (this.mode) {
            case 0:
                // Mode 0 requires a non-null callback.
                x7.a_2.t(this.callback, "$callback");
                this.callback.invoke();
                return;
            default:
                ga.a_2 function0 = this.callback;
                if (function0 != null)
                    function0.invoke();
                return;
        }
    }

    public CallbackClickListener(ga.a_2 callback, int i) {
        this.mode = i;
        this.callback = callback;
    }
}
