/*
 * Static binding adapters. They treat a resource id of 0 as clearing the view, and hand
 * visibility, image URLs and rounded backgrounds to the adapters package.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

/** Binding adapters of the list and app-row bindings. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** true hides the view (GONE). */
    public static void bindVisibility(View view, boolean gone) {
        // The flag is inverted because setVisible takes visible, not gone.
        adapters.BindingAdapters.setVisible(view, !gone);
    }

    /** 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    public static void setImage(ImageView view, String url) {
        adapters.BindingAdapters.setImageUrl(view, url);
    }

    /** A rounded background in the given colour resource; 0 clears it. */
    public static void setTint(ImageView view, int colorRes, float radiusDp) {
        if (colorRes == 0) {
            view.setBackground(null);
        } else {
            // The colour resource is resolved to a colour value first, because the rounded
            // background takes a colour rather than a resource id.
            adapters.BindingAdapters.bindRoundedBackground(view, view.getContext().getColor(colorRes), radiusDp);
        }
    }
}
