/*
 * Holds one Drive entry's id, name, thumbnail link, MIME type and file extension, each fixed at
 * construction and read through a getter. permissions is the only field read directly, with no
 * getter. The list is stored as passed and not copied, so changes made through the caller's
 * reference show up here too.
 */
package solmenia.app.tvremote.model;

import com.google.api.services.drive.model.Permission;

import java.util.List;

/** A file or folder in Google Drive, as the Drive listing gives it. */
public final class GoogleDriveItem {
    private final String id;
    private final String name;
    private final String thumbnailLink;
    private final String mimeType;
    private final String fileExtension;
    public final List<Permission> permissions;

    public GoogleDriveItem(String id, String name, String thumbnailLink, String mimeType, String fileExtension,
            List<Permission> permissions) {
        this.id = id;
        this.name = name;
        this.thumbnailLink = thumbnailLink;
        this.mimeType = mimeType;
        this.fileExtension = fileExtension;
        this.permissions = permissions;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileExtension() {
        return fileExtension;
    }
}
