/*
 * Abstract binding base for a layout that exposes nothing beyond its root.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Layout with only a root view. */
public abstract class EmptyLayoutBindingBase extends ViewDataBinding {

    protected EmptyLayoutBindingBase(Object bindingComponent, View root) {
        // Zero observable fields.
        super(bindingComponent, root, 0);
    }
}
