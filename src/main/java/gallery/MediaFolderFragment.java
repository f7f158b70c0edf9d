/*
 * Reuses AllMediaFragment's list and state to show media folders first, then a folder's items
 * after a tap. state.bucketId decides the level: while it is empty, rows are folders built from
 * state.buckets, and once it is set, row taps go to the base class. The back arrow clears it and
 * reloads, which returns to the folders.
 */
package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import java.util.ArrayList;

import solmenia.app.tvremote.model.MediaBucket;
import solmenia.app.tvremote.ui.fragment.gallery.AllMediaFragment;
import solmenia.vizio.smartcast.remote.R;

/** The local photo (or video) folders; a tap lists the folder's items, the toolbar's back the folders again. */
public final class MediaFolderFragment extends AllMediaFragment {
    /**
     * Kept in the same order as the labels shown, so a row position indexes the bucket on that
     * row.
     */
    public ArrayList<MediaBucket> buckets = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_list, container, false);
        listView = view.findViewById(R.id.list_items);
        // The assignment casts to the framework Toolbar, so the layout's toolbar must be an
        // android.widget.Toolbar.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(v -> {
            state.bucketId = "";
            load();
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        state.buckets.observe(getViewLifecycleOwner(), list -> {
            buckets = list;
            ArrayList<String> labels = new ArrayList<>();
            for (MediaBucket bucket : list) {
                // Example: a bucket named Camera holding 12 items is shown as "Camera (12)".
                labels.add(bucket.getName() + " (" + bucket.count + ")");
            }
            show(labels);
        });
    }

    @Override
    protected void load() {
        // The flag passed is true exactly when no folder has been chosen.
        state.load(requireContext(), state.bucketId.isEmpty());
    }

    @Override
    protected void onRowClick(int position) {
        if (state.bucketId.isEmpty()) {
            // Takes the folder's id by row position and reloads, which switches the list to that
            // folder's items.
            state.bucketId = buckets.get(position).getId();
            load();
        } else {
            super.onRowClick(position);
        }
    }
}
