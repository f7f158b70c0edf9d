/*
 * Lists local photos or videos by name in a ListView built in code, fed by a MediaFilterState view
 * model whose isVideo flag is the inverse of the "is_photo" argument. Each resume asks the state
 * to load. The state's items LiveData then replaces both the held item list and the adapter. A row
 * tap uses the held list and the tapped position: videos go to MainActivity.playMedia, and photos
 * start SlidePhotoActivity with the whole list and a start index.
 */
package solmenia.app.tvremote.ui.fragment.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.gdrive.MediaFilterState;
import base.BaseFragment;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.activity.SlidePhotoActivity;

/** Every local photo (or video), newest first; a tap casts it (photos as a slideshow). */
public class AllMediaFragment extends BaseFragment {
    public MediaFilterState state;
    public ListView listView;
    /**
     * Kept in the same order as the list rows, so a row position indexes it directly; each
     * emission replaces it wholesale.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        state = new ViewModelProvider(this).get(MediaFilterState.class);
        // Set after the view exists and before onResume's first load, so every load runs with it
        // already set; getArguments must be non-null and hold "is_photo".
        state.isVideo = !getArguments().getBoolean("is_photo");
        // Bound to the view lifecycle, so the observer detaches when the view is destroyed and
        // reattaches with the next view.
        state.items.observe(getViewLifecycleOwner(), list -> {
            items = list;
            ArrayList<String> names = new ArrayList<>();
            for (MediaItem item : list) {
                names.add(item.getName());
            }
            show(names);
        });
        listView.setOnItemClickListener((parent, row, position, id) -> onRowClick(position));
    }

    /** Reloads on each return, e.g. after the user grants access to the media. */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    protected void load() {
        state.load(requireContext(), false);
    }

    protected void show(List<String> labels) {
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
    }

    /**
     * Example: a tap on row 2 of 5 photos opens the slideshow at the third photo, with all five
     * passed along.
     */
    protected void onRowClick(int position) {
        if (state.isVideo) {
            ((MainActivity) requireActivity()).playMedia(items, position);
        } else {
            requireActivity().startActivity(new Intent(requireContext(), SlidePhotoActivity.class)
                    .putExtra(SlidePhotoActivity.EXTRA_ITEMS, items).putExtra(SlidePhotoActivity.EXTRA_INDEX, position));
        }
    }
}
