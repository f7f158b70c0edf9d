/*
 * Binding helpers that tint an image or set a text colour from a resource id and skip the id 0.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

/** Tints from a colour (or colour-state-list) resource id; 0 means no view model yet and leaves the view as it is. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setImageTint(ImageView view, int colorRes) {
        // 0 is never a valid resource id, and looking it up would throw
        // Resources.NotFoundException.
        if (colorRes != 0) {
            view.setImageTintList(view.getContext().getColorStateList(colorRes));
        }
    }

    public static void setTextTint(TextView view, int colorRes) {
        if (colorRes != 0) {
            view.setTextColor(view.getContext().getColorStateList(colorRes));
        }
    }
}
