/*
 * Dialog button listener that runs a stored callback on any click, whichever button or dialog it
 * comes from. Mode 0 requires a non-null callback, while any other mode treats the callback as
 * optional.
 */
package app.config;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final Function0 callback;

    @Override
    public final void onClick(final DialogInterface dialog, int whichButton) {
        switch (this.mode) {
            case 0:
                // In mode 0, a null callback throws here through Kotlin's null check and is not
                // silently ignored.
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.invoke();
                return;
            default:
                Function0 function0 = this.callback;
                if (function0 != null)
                    function0.invoke();
                return;
        }
    }

    public CallbackClickListener(Function0 callback, int i) {
        this.mode = i;
        this.callback = callback;
    }
}
