/*
 * Holds a slide row's binding together with its own MediaSlideViewModel, which is created once per
 * holder and reused for every item bound into it.
 */
package app.tvremote.ui;

import databinding.RecyclerItemSlideBinding;

import androidx.recyclerview.widget.RecyclerView;

import viewmodel.MediaSlideViewModel;

public final class MediaSlideViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerItemSlideBinding binding;
    public final MediaSlideViewModel viewModel = new MediaSlideViewModel();

    public MediaSlideViewHolder(RecyclerItemSlideBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
