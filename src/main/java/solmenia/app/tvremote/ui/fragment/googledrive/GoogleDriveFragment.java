/*
 * Browses Google Drive through a GoogleDriveViewModel scoped to the activity, so the folder stack
 * and listing outlive this fragment's view. The driveItems list feeds an ArrayAdapter of names and
 * the toolbar title. isLoading and pendingPlay share one progress bar, one as a spinner and one as
 * a fill that downloadProgress advances. A folder tap pushes its id and name onto the view model's
 * two parallel stacks and loads it; a file tap starts a download coroutine in the view model's
 * scope; the back arrow pops both stacks. Sign-in starts when the view is created.
 */
package solmenia.app.tvremote.ui.fragment.googledrive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import app.drive.signin.GoogleDriveResultHandler;
import app.gdrive.DownloadDriveFileJob;
import app.gdrive.GoogleDriveViewModel;
import control.ActivityHost;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import solmenia.app.tvremote.model.GoogleDriveItem;
import solmenia.vizio.smartcast.remote.R;

/** The Drive tab: signs in, then lists a folder; a folder opens, a file downloads and plays on the TV. */
public final class GoogleDriveFragment extends Fragment {
    /**
     * Registered while the fragment is constructed, since registerForActivityResult must be called
     * before the fragment starts; the two handlers differ only by the int passed.
     */
    public final ActivityResultLauncher signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new GoogleDriveResultHandler(this, 1));
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new GoogleDriveResultHandler(this, 0));
    private GoogleDriveViewModel viewModel;

    public GoogleDriveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_list, container, false);
        // Scoped to the activity, so the same instance is shared across recreations of this
        // fragment in that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(GoogleDriveViewModel.class);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(v -> openParent());
        ProgressBar progress = view.findViewById(R.id.progress_bar);
        ListView list = view.findViewById(R.id.list_items);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) ->
                open((GoogleDriveItem) ((List) viewModel.driveItems.getValue()).get(position)));
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.driveItems.observe(owner, items -> {
            // Cleared and refilled on each emission, so rows always mirror the latest list.
            adapter.clear();
            for (Object item : (List) items) {
                adapter.add(((GoogleDriveItem) item).getName());
            }
            // Read again after every listing, so the title follows pushes and pops of the folder
            // stack.
            toolbar.setTitle(viewModel.currentFolderName());
        });
        // Both observers drive the same bar, so the most recent emission decides whether it shows
        // and in which mode.
        viewModel.isLoading.observe(owner, loading -> show(progress, (Boolean) loading, true));
        viewModel.pendingPlay.observe(owner, pending -> show(progress, (Boolean) pending, false));
        // Example: a fraction of 0.37 becomes 37 on a 0 to 100 bar.
        viewModel.downloadProgress.observe(owner, done -> progress.setProgress((int) Math.round((Double) done * 100)));
        viewModel.startSignIn(requireActivity(), signInLauncher, permissionLauncher);
        return view;
    }

    private static void show(ProgressBar progress, boolean shown, boolean indeterminate) {
        progress.setIndeterminate(indeterminate);
        progress.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void open(GoogleDriveItem item) {
        // This is Drive's folder MIME type; any other type is treated as a playable file.
        if ("application/vnd.google-apps.folder".equals(item.getMimeType())) {
            // The id and name stacks grow together, and openParent pops both, so they always stay
            // the same length.
            viewModel.folderIds.add(item.getId());
            viewModel.folderNames.add(item.getName());
            viewModel.loadFolder(item.getId());
            return;
        }
        // Reset to 0 and shown as determinate before the job starts, so a previous download's fill
        // does not linger.
        viewModel.downloadProgress.setValue(0.0);
        viewModel.pendingPlay.setValue(Boolean.TRUE);
        // Kept in downloadJob and run on the IO dispatcher in the view model's scope, so it
        // continues after this view is gone.
        viewModel.downloadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new DownloadDriveFileJob(item, viewModel, (ActivityHost) requireActivity(), viewModel.driveService, null));
    }

    private void openParent() {
        List ids = viewModel.folderIds;
        // Never pops the last entry. Example: ids [r, a, b] become [r, a] and a loads; with only
        // [r], nothing happens.
        if (ids.size() > 1) {
            ids.remove(ids.size() - 1);
            viewModel.folderNames.remove(viewModel.folderNames.size() - 1);
            viewModel.loadFolder((String) ids.get(ids.size() - 1));
        }
    }
}
