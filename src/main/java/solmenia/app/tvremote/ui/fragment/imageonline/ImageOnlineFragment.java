package solmenia.app.tvremote.ui.fragment.imageonline;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.config.AppFlags;
import app.gdrive.ErrorDialogListener;
import app.gdrive.ImageSearchViewModel;
import app.tvremote.ui.ImageOnlineAdapter;
import app.ui.tasks.ImageOnlineTask;
import media.MediaType;
import solmenia.app.tvremote.model.GGImageList;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.vizio.smartcast.remote.R;

/** Online image search: a search lists images page by page (more at the list's end); a tap shows one on the TV. */
public final class ImageOnlineFragment extends Fragment {
    public MenuItem searchMenuItem;
    public ImageOnlineAdapter imageOnlineAdapter;
    public ImageSearchViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_list, container, false);
        viewModel = new ViewModelProvider(this).get(ImageSearchViewModel.class);
        imageOnlineAdapter = new ImageOnlineAdapter(viewModel);
        ListView list = view.findViewById(R.id.list_items);
        list.setAdapter(imageOnlineAdapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            GGImageList.Item item = imageOnlineAdapter.getItem(position);
            AppFlags.showImage(new MediaItem(item.title, item.link, null, MediaType.IMAGE));
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // A full last page (9 each) means there may be more.
                if (total > 0 && total % 9 == 0 && first + visible >= total && !(Boolean) viewModel.isLoading.getValue()) {
                    viewModel.isLoading.setValue(Boolean.TRUE);
                    viewModel.searchImages(viewModel.lastQuery, true);
                }
            }
        });
        searchMenuItem = addSearch(view, query -> viewModel.searchImages(query, false));
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.searchResults.observe(owner, items -> list.post(new ImageOnlineTask(this, 1)));
        viewModel.isLoading.observe(owner, loading -> view.findViewById(R.id.progress_bar)
                .setVisibility((Boolean) loading ? View.VISIBLE : View.GONE));
        viewModel.isError.observe(owner, error -> showError(requireContext(), (Boolean) error));
        view.post(new ImageOnlineTask(this, 0));
        return view;
    }

    /** The error alert, when a search failed. */
    public static void showError(Context context, boolean error) {
        if (error) {
            new ErrorDialogListener(context, 0).onFailure(new Exception(context.getString(R.string.search_failed)));
        }
    }

    /** A search action in the screen's toolbar; a submitted query goes to onSubmit. */
    public static MenuItem addSearch(View view, java.util.function.Consumer<String> onSubmit) {
        SearchView searchView = new SearchView(view.getContext());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSubmit.accept(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                return false;
            }
        });
        return ((Toolbar) view.findViewById(R.id.toolbar)).getMenu().add(R.string.search).setActionView(searchView)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }
}
