package app.tvremote.ui;

import databinding.RecyclerItemNativeAdBinding;

import androidx.recyclerview.widget.h2_2;

public final class NativeAdViewHolder extends h2_2 {
    public final RecyclerItemNativeAdBinding binding;

    public NativeAdViewHolder(RecyclerItemNativeAdBinding binding) {
        super(binding.l);
        this.binding = binding;
    }
}
