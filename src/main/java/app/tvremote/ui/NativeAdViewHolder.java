/*
 * Only keeps the native ad row's binding for the adapter to fill, and sets no listeners.
 */
package app.tvremote.ui;

import databinding.RecyclerItemNativeAdBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerItemNativeAdBinding binding;

    public NativeAdViewHolder(RecyclerItemNativeAdBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
