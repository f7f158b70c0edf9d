/*
 * Progress callback for a MediaHttpDownloader fetching a GoogleDriveItem. Each report launches a
 * DownloadProgressJob on the main dispatcher inside the view model's scope, so UI work leaves the
 * downloader's thread and is cancelled along with the view model. The completed state also
 * launches PlayDriveItemJob with the item and ActivityHost. Every mode takes the same default
 * branch.
 */
package listeners;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;

import androidx.lifecycle.ViewModelKt;

import app.gdrive.DownloadProgressJob;
import app.gdrive.GoogleDriveViewModel;
import app.gdrive.PlayDriveItemJob;
import control.ActivityHost;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import solmenia.app.tvremote.model.GoogleDriveItem;

/** Merged download lambdas; mode 3: shows a Drive download's progress and plays the file once it is complete. */
public final class DownloadProgressListener implements MediaHttpDownloaderProgressListener {
    public final GoogleDriveViewModel viewModel;
    public final int mode;
    public final GoogleDriveItem driveItem;
    public final ActivityHost activity;

    public DownloadProgressListener(GoogleDriveViewModel viewModel, int mode, GoogleDriveItem driveItem, ActivityHost activity) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.driveItem = driveItem;
        this.activity = activity;
    }

    @Override
    public void progressChanged(MediaHttpDownloader downloader) {
        switch (mode) {
            default:
                // This is launched on every progress call, not only on changes, so a long download
                // starts one short coroutine per report.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new DownloadProgressJob(viewModel, downloader, null));
                // Both jobs go to the main dispatcher with default start, so the last progress job
                // is dispatched before the play job.
                if (downloader.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_COMPLETE) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            new PlayDriveItemJob(viewModel, driveItem, activity, null));
                }
        }
    }
}
