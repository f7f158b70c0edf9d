/*
 * Abstract binding base for a list screen with the same shape as ItemBindingBase but different
 * field names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.gdrive.ListViewModel;

/** List screen: list, empty text and progress bar. */
public abstract class ListItemBinding extends ViewDataBinding {
    public final TextView textView;
    public final RecyclerView recyclerView;
    public ListViewModel viewModel;

    /**
     * Root comes first and bindingComponent last, and the two views follow the field order.
     */
    protected ListItemBinding(View root, TextView textView, RecyclerView recyclerView, Object bindingComponent) {
        // Three observable fields.
        super(bindingComponent, root, 3);
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    public void setViewModel(ListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
