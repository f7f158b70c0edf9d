/*
 * Being Serializable, it can go into a Bundle or Intent extra; Java serialization then also needs
 * MediaType to be serializable. thumbnail is stored but has no getter.
 */
package solmenia.app.tvremote.model;

import java.io.Serializable;

import media.MediaType;

/** A photo, video or song to cast: its file path (or URL) and thumbnail. */
public final class MediaItem implements Serializable {
    private final String name;
    private final String path;
    private final String thumbnail;
    private final MediaType type;

    public MediaItem(String name, String path, String thumbnail, MediaType type) {
        this.name = name;
        this.path = path;
        this.thumbnail = thumbnail;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public MediaType getType() {
        return type;
    }
}
