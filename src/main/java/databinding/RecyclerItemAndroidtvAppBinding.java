/*
 * Abstract binding for the app tile layout: it holds the four mapped views and declares the star
 * listener setter that RecyclerItemAndroidtvAppBindingImpl implements.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Android TV app tile: icon or coloured name tile, and a favourite star. */
public abstract class RecyclerItemAndroidtvAppBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView labelText;
    public final ImageButton starButton;

    protected RecyclerItemAndroidtvAppBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, ImageView iconView, TextView labelText, ImageButton starButton) {
        // The binding component, the root and the count of observed fields go to ViewDataBinding
        // unchanged; the views are kept as public fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelText = labelText;
        this.starButton = starButton;
    }

    public abstract void setOnItemSelectListener(View.OnClickListener onItemSelectListener);
}
