/*
 * Abstract binding base for a thumbnail tile that holds a click handler and a button view model.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.gdrive.ButtonViewModel;

/** Thumbnail tile with a lock badge. */
public abstract class ControlBindingBase extends ViewDataBinding {
    public View.OnClickListener clickHandler;
    public ButtonViewModel viewModel;

    protected ControlBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }

    /**
     * Both setters are abstract, so storing the value and rebinding are left to the subclass.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);
    public abstract void setViewModel(ButtonViewModel viewModel);
}
