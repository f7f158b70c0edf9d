/*
 * Runs an online image search on ImageSearchViewModel: a toolbar SearchView submits queries,
 * ImageOnlineAdapter shows the results in the ListView, and a tap sends the item's title and link
 * to AppFlags.showImage as an IMAGE MediaItem. setUpSearch is a static helper that wires the
 * end-of-list paging, the progress bar, the error dialog and the search action for any screen with
 * the fragment_online_list layout. This fragment supplies the search call, the test for more pages
 * and the next-page call. ImageOnlineTask is posted with 1 after each change in results and with 0
 * once after the view is created.
 */
package solmenia.app.tvremote.ui.fragment.imageonline;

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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.function.Consumer;
import java.util.function.IntPredicate;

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
    /**
     * Holds the search action that setUpSearch adds to the toolbar menu.
     */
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
            // The position indexes the adapter's own items, in the order shown.
            GGImageList.Item item = imageOnlineAdapter.getItem(position);
            AppFlags.showImage(new MediaItem(item.title, item.link, null, MediaType.IMAGE));
        });
        // Pages hold 9 images, so a shorter last page means there are no more.
        searchMenuItem = setUpSearch(this, view, viewModel.isLoading, viewModel.isError,
                query -> viewModel.searchImages(query, false), total -> total % 9 == 0,
                () -> viewModel.searchImages(viewModel.lastQuery, true));
        // Bound to the view lifecycle, and posted so the task runs after the list's pending
        // layout.
        viewModel.searchResults.observe(getViewLifecycleOwner(), items -> list.post(new ImageOnlineTask(this, 1)));
        view.post(new ImageOnlineTask(this, 0));
        return view;
    }

    /**
     * A search screen's toolbar search, its progress, its error alert and, at the list's end, loadMore
     * while hasMore holds for the row count.
     */
    public static MenuItem setUpSearch(Fragment fragment, View view, MutableLiveData isLoading, MutableLiveData isError,
            Consumer<String> search, IntPredicate hasMore, Runnable loadMore) {
        ((ListView) view.findViewById(R.id.list_items)).setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView list, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView list, int first, int visible, int total) {
                // Fires only when the last visible row reaches the end of a non-empty list, more
                // pages may exist, and no load is running. Example: first 10, visible 8, total 18
                // gives 18 >= 18 and 18 % 9 == 0, so it loads. isLoading must hold a non-null
                // Boolean for the unboxing.
                if (total > 0 && first + visible >= total && hasMore.test(total) && !(Boolean) isLoading.getValue()) {
                    // Set before the load starts so the scroll callbacks that follow do not queue
                    // more loads; whatever finishes the load must set it back to false, or paging
                    // stops.
                    isLoading.setValue(Boolean.TRUE);
                    loadMore.run();
                }
            }
        });
        isLoading.observe(fragment.getViewLifecycleOwner(), loading -> view.findViewById(R.id.progress_bar)
                .setVisibility((Boolean) loading ? View.VISIBLE : View.GONE));
        isError.observe(fragment.getViewLifecycleOwner(), error -> {
            // LiveData hands its latest value to a new observer, so a true left in place shows the
            // dialog again when the view is rebuilt.
            if ((Boolean) error) {
                new ErrorDialogListener(fragment.requireContext(), 0)
                        .onFailure(new Exception(fragment.getString(R.string.search_failed)));
            }
        });
        // Built in code and not inflated, so its only behavior is the listener below.
        SearchView searchView = new SearchView(view.getContext());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search.accept(query);
                // Dropping focus after a submit lets the keyboard close.
                searchView.clearFocus();
                // Returning true marks the submit as handled.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Returning false leaves typing to the SearchView's default handling, so a search
                // runs only on submit.
                return false;
            }
        });
        // Added to the layout's toolbar menu; ALWAYS with COLLAPSE_ACTION_VIEW shows an icon that
        // expands into the search field.
        return ((Toolbar) view.findViewById(R.id.toolbar)).getMenu().add(R.string.search).setActionView(searchView)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }
}
