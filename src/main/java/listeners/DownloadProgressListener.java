package listeners;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;

import app.gdrive.DownloadProgressJob;
import app.gdrive.GoogleDriveViewModel;
import app.gdrive.PlayDriveItemJob;
import control.ActivityHost;
import coroutines.CoroutineScopes;
import dispatch.DefaultDispatcher;
import scopes.PathMatchers;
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
                CoroutineScopes.launch(PathMatchers.scopeOf(viewModel), DefaultDispatcher.INSTANCE, 0,
                        new DownloadProgressJob(viewModel, downloader, null), 2);
                if (downloader.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_COMPLETE) {
                    CoroutineScopes.launch(PathMatchers.scopeOf(viewModel), DefaultDispatcher.INSTANCE, 0,
                            new PlayDriveItemJob(viewModel, driveItem, activity, null), 2);
                }
        }
    }
}
