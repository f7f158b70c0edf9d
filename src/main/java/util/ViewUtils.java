package util;

import android.widget.TextView;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setText(TextView view, CharSequence text) {
        PathMatchers.setText(view, text);
    }
}
