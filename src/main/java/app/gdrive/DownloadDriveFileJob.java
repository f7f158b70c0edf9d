/*
 * Coroutine body that makes a Drive file available in the app cache, and starts playback at once
 * when the file is already cached. It builds the cache path from the item's id and extension. An
 * existing file is handed to PlayDriveItemJob on the main dispatcher. A missing file is streamed
 * from the Drive API in chunks, with a progress listener attached. The view model, item and
 * activity are shared with both the listener and the play job, and a failed download resets the
 * view model's pendingPlay flag on the main thread before an error is shown.
 */
package app.gdrive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import com.google.api.services.drive.Drive;

import appaccess.AppProvider;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.model.GoogleDriveItem;
import callbacks.ResultCallback;
import kotlin.coroutines.Continuation;
import listeners.DownloadProgressListener;
import control.ActivityHost;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DownloadDriveFileJob extends SuspendLambda implements ResultCallback {
    public final GoogleDriveItem driveItem;
    public final GoogleDriveViewModel viewModel;
    public final ActivityHost activity;
    /**
     * Must already be built, because files() is called on it; it is only used when the file is not
     * yet cached.
     */
    public final Drive driveService;

    /**
     * Creates a fresh copy bound to the given completion and runs its body straight through;
     * whatever the body returns is dropped and Unit comes back.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        DownloadDriveFileJob job = (DownloadDriveFileJob) create(scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            RemoteApplication application = RemoteApplication.instance;
            String cacheDir = AppProvider.getApplication().getCacheDir().toString();
            String separator = File.separator;
            GoogleDriveItem driveItem = this.driveItem;
            // PlayDriveItemJob rebuilds this same id.extension name to find the file, so the two
            // must stay in step; for id abc and extension mp4 the path is <cache>/abc.mp4.
            String filePath = cacheDir + separator + driveItem.getId() + "." + driveItem.getFileExtension();
            boolean exists = new File(filePath).exists();
            ActivityHost activity = this.activity;
            GoogleDriveViewModel viewModel = this.viewModel;
            if (exists) {
                // Already cached: play it right away.
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // Launched on the main dispatcher because the play job writes LiveData with
                // setValue, which must run on the main thread; launch returns at once without
                // waiting for playback.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new PlayDriveItemJob(viewModel, driveItem, activity, null));
            } else {
                // Opening the stream creates or truncates the file immediately, so the path exists
                // before any byte arrives; that is why the error branch below deletes it.
                OutputStream stream = new FileOutputStream(filePath);
                Drive.Files.Get get = driveService.files().get(driveItem.getId());
                // Progress reports go to DownloadProgressListener with the view model, item and
                // activity; with a chunk size of 1,000,000 bytes, a 2,500,000-byte file arrives in
                // three requests.
                get.getMediaHttpDownloader()
                        .setProgressListener(new DownloadProgressListener(viewModel, 3, driveItem, activity))
                        .setChunkSize(1000000);
                try {
                    // Blocks the current thread until the whole body is written or an IOException
                    // ends it.
                    get.executeMediaAndDownloadTo(stream);
                } catch (IOException e) {
                    // A failed download leaves no partial file to be taken as cached; the progress
                    // ends and the error shows.
                    stream.close();
                    new File(filePath).delete();
                    // setValue and the error dialog both need the main thread, so they are posted
                    // there instead of running on the download thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        viewModel.pendingPlay.setValue(Boolean.FALSE);
                        new ErrorDialogListener((Context) activity, 0).onFailure(e);
                    });
                    return Unit.INSTANCE;
                }
                // Reached only after a complete download; flushing writes any buffered bytes
                // before the file handle is released.
                stream.flush();
                stream.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any other failure, checked exceptions included, propagates to the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the captured values that create copies into each new instance.
     */
    public DownloadDriveFileJob(GoogleDriveItem driveItem, GoogleDriveViewModel viewModel, ActivityHost activity,
            Drive driveService, Continuation completion) {
        // Arity 2 marks the lambda as taking a scope and a continuation.
        super(2, completion);
        this.driveItem = driveItem;
        this.viewModel = viewModel;
        this.activity = activity;
        this.driveService = driveService;
    }

    /**
     * Ignores the incoming value and builds a new instance with the same captured fields, so each
     * launch runs on its own copy.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadDriveFileJob(driveItem, viewModel, activity, driveService, completion);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
