/*
 * Shows a list of MediaItem objects as slides, one row per item. Each bind hands the item to the
 * holder's own view model, points the binding at that view model, flags the binding dirty under
 * its lock and requests a rebind.
 */
package app.tvremote.ui;

import databinding.RecyclerItemSlideBinding;
import databinding.RecyclerItemSlideBindingImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.MediaItem;
import solmenia.vizio.smartcast.remote.R;

import java.util.ArrayList;

public final class MediaSlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount reads its size on every call, so edits to the caller's list
     * need a matching adapter notification.
     */
    public final ArrayList<MediaItem> items;

    public MediaSlideAdapter(ArrayList<MediaItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerItemSlideBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_slide, parent, false, null);
        return new MediaSlideViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaSlideViewHolder slideHolder = (MediaSlideViewHolder) holder;
        MediaItem item = (MediaItem) this.items.get(position);
        // The holder's view model is reused across binds, and only the item it holds is swapped.
        slideHolder.viewModel.setItem(item);
        RecyclerItemSlideBindingImpl bindingImpl = (RecyclerItemSlideBindingImpl) slideHolder.binding;
        bindingImpl.viewModel = slideHolder.viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(23);
        bindingImpl.requestRebind();
    }
}
