/*
 * Holds a section header's binding so that the adapter can set its title; it has no listeners and
 * no view model.
 */
package app.tvremote.ui;

import databinding.RecyclerItemHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerItemHeaderBinding binding;

    public HeaderViewHolder(RecyclerItemHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
