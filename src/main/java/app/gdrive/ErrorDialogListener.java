/*
 * Turns a failed Play Services task into an alert dialog in the context given at construction,
 * titled with the localized error string and showing the exception's localized message.
 */
package app.gdrive;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;
import solmenia.vizio.smartcast.remote.R;

import dialogs.DialogHelper;

public final class ErrorDialogListener implements OnFailureListener {
    public final int kind;
    public final Context context;

    public ErrorDialogListener(Context context, int d) {
        this.kind = d;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only a default branch exists, so every kind shows the same dialog.
        switch (kind) {
            default:
                Context hostContext = this.context;
                Intrinsics.checkNotNullParameter(hostContext, "$context");
                Intrinsics.checkNotNullParameter(e, "exception");
                DialogHelper.showAlert(hostContext, hostContext.getString(R.string.error), e.getLocalizedMessage(),null,
                        null, 40);
        }
    }
}
