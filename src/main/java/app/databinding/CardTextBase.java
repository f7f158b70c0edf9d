/*
 * Abstract binding base for a one-text card row, given a click listener and a choice view model
 * from outside.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.gdrive.ChoiceViewModel;

/** Card row with one text. */
public abstract class CardTextBase extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public ChoiceViewModel mViewModel;

    protected CardTextBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public void setViewModel(ChoiceViewModel viewModel) {
        this.mViewModel = viewModel;
        // invalidateAll marks every binding dirty, so either setter refreshes the whole row on the
        // next rebind, not just one value.
        invalidateAll();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        invalidateAll();
    }
}
