/*
 * Coroutine body that copies a Drive download's current progress into the view model's
 * downloadProgress LiveData. Each run takes one reading from the MediaHttpDownloader and publishes
 * it as a Double, so it has to run on the main thread, where setValue is allowed.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;

import com.google.api.client.googleapis.media.MediaHttpDownloader;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import callbacks.ResultCallback;
import kotlin.coroutines.Continuation;

public final class DownloadProgressJob extends SuspendLambda implements ResultCallback {
    public final GoogleDriveViewModel viewModel;
    public final MediaHttpDownloader downloader;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy at once and returns Unit, whatever the body yields.
        DownloadProgressJob job = (DownloadProgressJob) create(scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableLiveData progressData = viewModel.downloadProgress;
        // A fraction from 0.0 to 1.0; for 250,000 of 1,000,000 bytes it is 0.25.
        double progress = downloader.getProgress();
        progressData.setValue(new Double(progress));
        return Unit.INSTANCE;
    }

    public DownloadProgressJob(GoogleDriveViewModel viewModel, MediaHttpDownloader downloader, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.downloader = downloader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadProgressJob(viewModel, downloader, completion);
    }
}
