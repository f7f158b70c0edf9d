/*
 * Keeps a channel row's binding and view model. Both click listeners are set once, here, and read
 * the adapter position only when clicked, so recycled rows report their current item to
 * onItemClick or onItemSelect.
 */
package app.tvremote.ui;

import databinding.RecyclerItemRokuChannelBinding;

import androidx.recyclerview.widget.RecyclerView;

import viewmodel.RokuChannelItemViewModel;

/** Roku channel row; the adapter writes its view model on each bind. */
public final class RokuChannelViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerItemRokuChannelBinding binding;
    public final RokuChannelItemViewModel viewModel = new RokuChannelItemViewModel();

    public RokuChannelViewHolder(DeviceListAdapter adapter, RecyclerItemRokuChannelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.setOnItemClickListener(view -> adapter.onItemClick.invoke(getBindingAdapterPosition()));
        binding.setOnItemSelectListener(view -> adapter.onItemSelect.invoke(getBindingAdapterPosition()));
    }
}
