/*
 * Abstract binding base for a list screen with progress. It holds the list, the progress bar and
 * the empty text, plus a view model whose setter rebinds the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.gdrive.ListViewModel;

/** List screen with a loading title, progress bar and empty text. */
public abstract class ProgressListBase extends ViewDataBinding {
    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public ListViewModel mViewModel;

    protected ProgressListBase(Object bindingComponent, View root, TextView emptyView, ProgressBar progressBar,
            RecyclerView recyclerView) {
        // Two observable fields.
        super(bindingComponent, root, 2);
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public void setViewModel(ListViewModel viewModel) {
        this.mViewModel = viewModel;
        // Invalidates all bindings, so every expression bound to the model is re-evaluated on the
        // next pass.
        invalidateAll();
    }
}
