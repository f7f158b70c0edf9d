/*
 * Searches YouTube and plays a picked video on the connected TV. The view model holds the results,
 * the paging token and the last query. ImageOnlineFragment.setUpSearch wires the search box to it
 * with callbacks for a new search, a check for more pages and a fetch of the next page. The
 * adapter holds only titles and is rebuilt from searchResults on each change, so list positions
 * match that list.
 */
package solmenia.app.tvremote.ui.fragment.youtube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.Launcher;
import com.google.api.services.youtube.model.SearchResult;

import java.util.List;

import app.config.AppFlags;
import app.gdrive.YouTubeSearchViewModel;
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment;
import solmenia.vizio.smartcast.remote.R;

/** YouTube search: a search lists videos page by page (more at the list's end); a tap opens one in the TV's YouTube app. */
public final class YouTubeFragment extends Fragment {
    public YouTubeSearchViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_list, container, false);
        // A custom factory is needed because the view model takes a Context; the provider reuses
        // the fragment's existing instance, so the factory runs only the first time.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new YouTubeSearchViewModel(requireContext());
            }
        }).get(YouTubeSearchViewModel.class);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ListView list = view.findViewById(R.id.list_items);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            // The position indexes searchResults directly, which works because the adapter is
            // refilled from that list in the same order. Without a device offering Launcher, the
            // tap does nothing.
            SearchResult video = (SearchResult) ((List) viewModel.searchResults.getValue()).get(position);
            ConnectableDevice device = AppFlags.connectedDevice;
            Launcher launcher = device == null ? null : device.getCapability(Launcher.class);
            if (launcher != null) {
                launcher.launchYouTube(video.getId().getVideoId(), null);
            }
        });
        // true asks for the next page of lastQuery, while false starts a new search; more pages
        // exist while the repository holds a nextPageToken.
        ImageOnlineFragment.setUpSearch(this, view, viewModel.isLoading, viewModel.isError,
                query -> viewModel.searchVideos(query, false), total -> viewModel.repository.nextPageToken != null,
                () -> viewModel.searchVideos(viewModel.lastQuery, true)).expandActionView();
        viewModel.searchResults.observe(getViewLifecycleOwner(), videos -> {
            adapter.clear();
            for (Object video : (List) videos) {
                adapter.add(((SearchResult) video).getSnippet().getTitle());
            }
        });
        return view;
    }
}
