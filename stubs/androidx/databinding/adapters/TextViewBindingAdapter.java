// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding runtime, an AAR).
package androidx.databinding.adapters;

import android.widget.TextView;

/** Text binding adapter: sets the text only when it changed; null shows as empty. */
public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence value = text == null ? "" : text;
        // Compares characters only; the library also re-sets Spanned text whose spans differ.
        if (!value.toString().contentEquals(view.getText())) {
            view.setText(value);
        }
    }
}
