/*
 * Forwards each call to the bindings package's adapter with the same purpose, so layouts bound
 * through either class behave alike.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

/** Binding adapters of the remote layout and list bindings. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** true hides the view (GONE). */
    public static void setGone(View view, boolean gone) {
        bindings.BindingAdapters.bindVisibility(view, gone);
    }

    public static void setImageResource(ImageView view, int resId) {
        bindings.BindingAdapters.setImageResource(view, resId);
    }
}
