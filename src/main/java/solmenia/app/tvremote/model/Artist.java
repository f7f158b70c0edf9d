/*
 * Holds one artist read from a media-store cursor. Companion.fromCursor reads the current row by
 * the MediaColumn names, and it throws IllegalArgumentException when the query did not select both
 * columns.
 */
package solmenia.app.tvremote.model;

import android.database.Cursor;

import config.MediaColumn;

/** A music artist of the device's media store. */
public final class Artist {
    public static final Companion Companion = new Companion();
    private final long id;
    private final String name;

    public Artist(long id, String name) {
        this.id = id;
        this.name = name;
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

    public static final class Companion {
        public Artist fromCursor(Cursor cursor) {
            return new Artist(cursor.getLong(cursor.getColumnIndexOrThrow(MediaColumn.artistId)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaColumn.artistName)));
        }
    }
}
