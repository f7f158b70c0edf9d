/*
 * Non-cancelable progress dialog that inflates a progress layout over a transparent window and
 * shows an optional text message. The message field must be set before the dialog is first shown,
 * because onCreate copies it into the text view only once. A null message hides the text view.
 */
package app.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import solmenia.vizio.smartcast.remote.R;

public final class LoadingDialog extends Dialog {
    public String message;
    public TextView messageView;

    @Override
    public final void onCreate(Bundle context) {
        super.onCreate(context);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_dialog,
                null));
        // Back presses and outside touches cannot close it, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // The transparent background means only the inflated layout is visible, without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        messageView = findViewById(R.id.textview);
        String str = message;
        message = str;
        if (messageView != null) messageView.setText(str);
        View view = messageView;
        // 8 and 0 are View.GONE and View.VISIBLE. A null message removes the text view from the
        // layout, while an empty string keeps it visible but blank.
        if (view != null) view.setVisibility(str == null ? 8 : 0);
    }

    public LoadingDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
