/*
 * Holds one album read from a media-store cursor. Companion.fromCursor reads the current row by
 * the MediaColumn names. getColumnIndexOrThrow throws IllegalArgumentException when a column is
 * missing, so the query must select all three columns.
 */
package solmenia.app.tvremote.model;

import android.database.Cursor;

import config.MediaColumn;

/** A music album of the device's media store. */
public final class Album {
    public static final Companion Companion = new Companion();
    private final long id;
    private final String name;
    private final String artist;

    public Album(long id, String name, String artist) {
        this.id = id;
        this.name = name;
        this.artist = artist;
    }

    /**
     * The stored long is boxed into a Long on every call.
     */
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public static final class Companion {
        public Album fromCursor(Cursor cursor) {
            return new Album(cursor.getLong(cursor.getColumnIndexOrThrow(MediaColumn.albumId)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaColumn.albumName)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaColumn.albumArtist)));
        }
    }
}
