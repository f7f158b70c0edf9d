package app.tvremote.ui;

import databinding.RecyclerItemHeaderBinding;

import androidx.recyclerview.widget.h2_2;

public final class HeaderViewHolder extends h2_2 {
    public final RecyclerItemHeaderBinding binding;

    public HeaderViewHolder(RecyclerItemHeaderBinding binding) {
        super(binding.l);
        this.binding = binding;
    }
}
