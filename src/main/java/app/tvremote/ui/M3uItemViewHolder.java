/*
 * Keeps a channel row's binding and a view model created once for the holder. The click listener
 * is installed once and looks the item up through the adapter at click time.
 */
package app.tvremote.ui;

import databinding.RecyclerItemM3uitemBinding;

import androidx.recyclerview.widget.RecyclerView;

import viewmodel.M3uItemViewModel;

/** IPTV channel row; a click hands the row's M3UItem to the adapter's callback. */
public final class M3uItemViewHolder extends RecyclerView.ViewHolder {
    public final M3uItemAdapter adapter;
    public final RecyclerItemM3uitemBinding binding;
    public final M3uItemViewModel viewModel = new M3uItemViewModel();

    public M3uItemViewHolder(M3uItemAdapter adapter, RecyclerItemM3uitemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            // A negative position means the holder is bound to no item at the moment, so the click
            // is dropped.
            if (position >= 0) {
                adapter.onItemClick.invoke(adapter.getItem(position));
            }
        });
    }
}
