/*
 * Coroutine body that lists the media files and subfolders directly inside one Drive folder and
 * returns them as GoogleDriveItem objects. It asks the Drive API one page at a time, requesting
 * only the fields needed to build each item. It follows nextPageToken until no page remains.
 * Unlike the other jobs here, invoke hands back the list the body returns rather than Unit.
 */
package app.gdrive;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.Permission;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import solmenia.app.tvremote.model.GoogleDriveItem;
import callbacks.ResultCallback;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class ListDriveFilesJob extends SuspendLambda implements ResultCallback {
    public final Drive driveService;
    public final String folderId;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListDriveFilesJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ListDriveFilesJob(Drive driveService, String folderId, Continuation completion) {
        super(2, completion);
        this.driveService = driveService;
        this.folderId = folderId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ListDriveFilesJob(driveService, folderId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ArrayList items = new ArrayList<>();
        // Null asks for the first page; each response's token then selects the next one.
        String pageToken = null;
        do {
            try {
                // Keeps children of folderId that are not trashed and whose MIME type contains an
                // image, video or audio prefix or a folder marker; results come folders first,
                // then by name.
                FileList fileList = driveService.files().list()
                        .setQ("'" + folderId
                        + "' in parents and trashed = false and (mimeType contains 'image/' or mimeType contains 'video/' or mimeType contains 'audio/' or mimeType contains '.folder')")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name, thumbnailLink, mimeType, fileExtension, permissions)")
                        .setOrderBy("folder,name").setPageToken(pageToken).execute();
                for (File file : fileList.getFiles()) {
                    String id = file.getId();
                    String name = file.getName();
                    String thumbnailLink = file.getThumbnailLink();
                    String mimeType = file.getMimeType();
                    String fileExtension = file.getFileExtension();
                    List<Permission> permissions = file.getPermissions();
                    items.add(new GoogleDriveItem(id, name, thumbnailLink, mimeType, fileExtension, permissions));
                }
                pageToken = fileList.getNextPageToken();
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        } while (pageToken != null);
        return items;
    }
}
