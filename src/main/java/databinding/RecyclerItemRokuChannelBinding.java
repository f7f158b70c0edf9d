/*
 * Abstract binding for a channel row. The root layout takes the row click listener, the text shows
 * the channel id, and the star button takes its own listener. The setters here only record the
 * listeners. RecyclerItemRokuChannelBindingImpl copies them onto the views on its next rebind.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Roku channel row: channel id and a favourite star. */
public abstract class RecyclerItemRokuChannelBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView channelText;
    public final ImageButton starButton;

    protected RecyclerItemRokuChannelBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, TextView channelText, ImageButton starButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.channelText = channelText;
        this.starButton = starButton;
    }

    public abstract void setOnItemClickListener(View.OnClickListener onItemClickListener);

    public abstract void setOnItemSelectListener(View.OnClickListener onItemSelectListener);
}
