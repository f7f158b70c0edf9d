/*
 * Abstract binding base for a two-text row; both setters store their value and invalidate the
 * whole row.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.gdrive.ActionViewModel;

/** Row with a title and a subtitle. */
public abstract class DualTextBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public View.OnClickListener mClickListener;
    public ActionViewModel mViewModel;

    protected DualTextBase(Object bindingComponent, View root, LinearLayout rootLayout) {
        // Two observable fields are tracked.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
    }

    public void setViewModel(ActionViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // As with setViewModel, the whole row is invalidated, not only the click binding.
        invalidateAll();
    }
}
