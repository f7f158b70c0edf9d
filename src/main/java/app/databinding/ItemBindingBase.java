/*
 * Abstract binding base for a list screen that holds its RecyclerView, its empty-state text and a
 * list view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.gdrive.ListViewModel;

/** List screen: list, empty text and progress bar. */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView listView;
    public ListViewModel viewModel;

    /**
     * Root comes first and bindingComponent last, unlike most other bases, so arguments must be
     * passed in exactly this order.
     */
    protected ItemBindingBase(View root, TextView emptyText, RecyclerView listView, Object bindingComponent) {
        // Three observable fields.
        super(bindingComponent, root, 3);
        this.emptyText = emptyText;
        this.listView = listView;
    }

    public void setViewModel(ListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
