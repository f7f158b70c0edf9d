/*
 * Shared base of the app-row holders. The constructor wraps the row binding, setListeners installs
 * the row and star click listeners, and bindApp writes an app's name, icon URL and star state into
 * the holder's one view model before pointing the binding at it. The subclasses call setListeners
 * once in their constructor and bindApp on every bind.
 */
package app.tvremote.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconButtonBinding;
import app.gdrive.SearchViewModel;
import solmenia.vizio.smartcast.remote.R;

/**
 * Row of a TV app whose icon is a URL, bound through IconButtonBinding. One SearchViewModel is created per
 * holder and reused for every item bound to it.
 */
public abstract class AppRowViewHolder extends RecyclerView.ViewHolder {
    public final IconButtonBinding binding;
    public final SearchViewModel viewModel = new SearchViewModel();

    protected AppRowViewHolder(Object binding) {
        super(((IconButtonBinding) binding).getRoot());
        this.binding = (IconButtonBinding) binding;
    }

    /** Row clicks and star clicks report the position read at click time. */
    protected final void setListeners(DeviceListAdapter adapter) {
        // The position is read inside the listener, so a row that moved since binding reports
        // where it is now, not where it was bound.
        setListeners(view -> adapter.onItemClick.invoke(getBindingAdapterPosition()),
                view -> adapter.onItemSelect.invoke(getBindingAdapterPosition()));
    }

    protected final void setListeners(View.OnClickListener onClick, View.OnClickListener onStar) {
        IconButtonBinding binding = this.binding;
        binding.mRootClickListener = onClick;
        synchronized (binding) {
            binding.mDirtyFlags |= 0x40L;
        }
        binding.notifyPropertyChanged(1);
        binding.requestRebind();
        // The star listener goes through the binding's setter, while the row listener is written
        // to the field with its dirty bit set by hand.
        binding.setButtonClickListener(onStar);
    }

    protected final void bindApp(String name, String iconUrl, boolean favorite) {
        SearchViewModel viewModel = this.viewModel;
        viewModel.results.setOrPostValue(name);
        viewModel.errorMessage.setOrPostValue(iconUrl);
        viewModel.starIcon.setOrPostValue(favorite ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);
        IconButtonBinding binding = this.binding;
        binding.mViewModel = viewModel;
        synchronized (binding) {
            binding.mDirtyFlags |= 0x80L;
        }
        binding.notifyPropertyChanged(23);
        binding.requestRebind();
    }
}
