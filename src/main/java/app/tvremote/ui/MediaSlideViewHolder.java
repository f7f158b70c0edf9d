package app.tvremote.ui;

import databinding.RecyclerItemSlideBinding;

import androidx.recyclerview.widget.h2_2;

import viewmodel.MediaSlideViewModel;

public final class MediaSlideViewHolder extends h2_2 {
    public final RecyclerItemSlideBinding binding;
    public final MediaSlideViewModel viewModel = new MediaSlideViewModel();

    public MediaSlideViewHolder(RecyclerItemSlideBinding binding) {
        super(binding.l);
        this.binding = binding;
    }
}
