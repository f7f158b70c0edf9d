/*
 * Abstract binding base for a bottom-sheet layout that keeps its action button and grabber line
 * for the generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/** Bottom sheet with a grabber line, message, action button and list. */
public abstract class BottomSheetBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final View grabberLine;

    protected BottomSheetBindingBase(Object bindingComponent, View root, Button actionButton, View grabberLine) {
        // The 2 is the number of observable fields the subclass tracks.
        super(bindingComponent, root, 2);
        this.actionButton = actionButton;
        this.grabberLine = grabberLine;
    }
}
