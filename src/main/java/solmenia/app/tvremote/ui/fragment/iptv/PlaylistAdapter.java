/*
 * Adapts a fixed list of IPTVPlaylist to the platform's two-line list rows. Binding sets the click
 * listener each time, so it always captures the playlist at that position.
 */
package solmenia.app.tvremote.ui.fragment.iptv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;

import solmenia.app.tvremote.model.IPTVPlaylist;

/** The saved playlists: a row each with its name (or its address when it has none) over its address; a tap opens it. */
public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<IPTVPlaylist> items;
    private final Consumer<IPTVPlaylist> onItemClick;

    public PlaylistAdapter(List<IPTVPlaylist> items, Consumer<IPTVPlaylist> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IPTVPlaylist playlist = items.get(position);
        String name = playlist.getName();
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(name != null ? name : playlist.getUrl());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(playlist.getUrl());
        // Rows are recycled, so the listener is replaced on every bind; otherwise a reused row
        // would open the playlist it showed before.
        holder.itemView.setOnClickListener(v -> onItemClick.accept(playlist));
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now; the adapter is not notified of later changes.
        return items.size();
    }
}
