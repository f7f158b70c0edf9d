/*
 * Runs as a Kotlin coroutine body. The first invokeSuspend sets isLoading and hands
 * ListDriveFilesJob to the IO dispatcher via withContext, returning the suspension marker. When
 * the listing completes, the coroutine machinery calls invokeSuspend again with the result, which
 * is stored in driveItems before both loading flags are cleared.
 */
package app.gdrive;

import com.google.api.services.drive.Drive;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import callbacks.ResultCallback;
import kotlin.coroutines.Continuation;

/**
 * Lists a Drive folder off the main thread, then shows its items. Label 1 marks the resume after
 * the listing.
 */
public final class LoadFolderJob extends SuspendLambda implements ResultCallback {
    public final GoogleDriveViewModel viewModel;
    public final Drive driveService;
    public final String folderId;
    private int label;

    public LoadFolderJob(GoogleDriveViewModel viewModel, Drive driveService, String folderId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.driveService = driveService;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every run starts from a new instance made by create, so label begins at 0 each time.
        return ((LoadFolderJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadFolderJob(viewModel, driveService, folderId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            viewModel.isLoading.setValue(Boolean.TRUE);
            result = BuildersKt.withContext(Dispatchers.getIO(), new ListDriveFilesJob(driveService, folderId, null), this);
            // When withContext returns without suspending, execution falls through to the same
            // result handling as a resumed call.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // A failed listing rethrows here, so driveItems stays unchanged and isLoading stays true.
        ResultKt.throwOnFailure(result);
        viewModel.driveItems.setValue(result);
        viewModel.isLoading.setValue(Boolean.FALSE);
        viewModel.isRefreshing.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
