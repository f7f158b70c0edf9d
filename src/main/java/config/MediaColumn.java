/*
 * Column names used when reading albums and artists from MediaStore; the ids of both are the _id
 * column.
 */
package config;

/** MediaStore columns read into Album and Artist. */
public final class MediaColumn {
    public static final String albumId = "_id";
    public static final String albumName = "album";
    public static final String albumArtist = "artist";
    public static final String artistId = "_id";
    public static final String artistName = "artist";

    private MediaColumn() {
    }
}
