package gallery;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import solmenia.app.tvremote.model.MediaBucket;
import solmenia.app.tvremote.ui.fragment.gallery.AllMediaFragment;

/** The local photo (or video) folders; a tap lists the folder's items. */
public final class MediaFolderFragment extends AllMediaFragment {
    public ArrayList<MediaBucket> buckets = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        state.buckets.observe(getViewLifecycleOwner(), list -> {
            buckets = list;
            ArrayList<String> labels = new ArrayList<>();
            for (MediaBucket bucket : list) {
                labels.add(bucket.getName() + " (" + bucket.count + ")");
            }
            show(labels);
        });
    }

    @Override
    protected void load() {
        state.load(requireContext(), state.bucketId.isEmpty());
    }

    @Override
    protected void onRowClick(int position) {
        if (state.bucketId.isEmpty()) {
            state.bucketId = buckets.get(position).getId();
            load();
        } else {
            super.onRowClick(position);
        }
    }
}
