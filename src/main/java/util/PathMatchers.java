package util;

import android.widget.TextView;

/** Text binding adapter: sets the text only when it changed; null shows as empty. */
public final class PathMatchers {
    private PathMatchers() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence value = text == null ? "" : text;
        if (!value.toString().contentEquals(view.getText())) {
            view.setText(value);
        }
    }
}
