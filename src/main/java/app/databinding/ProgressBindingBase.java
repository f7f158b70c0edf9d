/*
 * Abstract binding base for a loading view; it keeps no views or variables of its own.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Loading view with a progress bar. */
public abstract class ProgressBindingBase extends ViewDataBinding {

    protected ProgressBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
