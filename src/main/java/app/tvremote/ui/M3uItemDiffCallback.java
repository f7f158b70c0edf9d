/*
 * Lets DiffUtil match list entries. In mode 2 two M3UItems are the same entry when their URLs are
 * equal; in any other mode only the same object matches. Contents always compare with equals.
 */
package app.tvremote.ui;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.model.M3UItem;

/** Merged item callback; mode 2 compares M3U entries: same URL is the same entry, equal entries have the same contents. */
public final class M3uItemDiffCallback extends DiffUtil.ItemCallback {
    public final int mode;

    public M3uItemDiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (mode) {
            case 2:
                return ((M3UItem) oldItem).getUrl().equals(((M3UItem) newItem).getUrl());
            default:
                return oldItem == newItem;
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
