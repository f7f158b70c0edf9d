/*
 * Queries the media store for folders and items of photos, videos and songs, ordered newest added
 * first. Folder lists come from one pass over all rows, grouped by bucket id, while item lists
 * come from one filtered query that returns display name and file path. A null cursor yields an
 * empty list.
 */
package app.config;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import media.MediaType;
import solmenia.app.tvremote.model.MediaBucket;
import solmenia.app.tvremote.model.MediaItem;

/** The device's photos, videos and songs, read from the media store; newest first. */
public final class LocalMediaRepository {
    /**
     * The order used by both the folder and the item queries.
     */
    private static final String NEWEST_FIRST = MediaColumns.DATE_ADDED + " DESC";
    private final ContentResolver resolver;

    public LocalMediaRepository(Context context) {
        resolver = context.getContentResolver();
    }

    public ArrayList<MediaBucket> getImageBuckets() {
        return buckets(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public ArrayList<MediaBucket> getVideoBuckets() {
        return buckets(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    public ArrayList<MediaItem> getImages(String bucketId) {
        return items(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.IMAGE, MediaColumns.BUCKET_ID, bucketId);
    }

    public ArrayList<MediaItem> getVideos(String bucketId) {
        return items(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.VIDEO, MediaColumns.BUCKET_ID, bucketId);
    }

    /** The songs of one album or artist: column is album_id or artist_id. */
    public ArrayList<MediaItem> getSongs(String column, long id) {
        // The column text goes into the selection string as is, so it must be a column name; the
        // id is bound as an argument.
        return items(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaType.AUDIO, column, String.valueOf(id));
    }

    /** The folders that hold items, in the order of their newest item. */
    private ArrayList<MediaBucket> buckets(Uri uri) {
        // A LinkedHashMap keeps first-seen order, and rows come newest first, so each folder sits
        // where its newest item appeared: rows in folders A, B, A give A with count 2, then B with
        // count 1.
        LinkedHashMap<String, MediaBucket> buckets = new LinkedHashMap<>();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaColumns.BUCKET_ID, MediaColumns.BUCKET_DISPLAY_NAME},
                null, null, NEWEST_FIRST)) {
            // A null cursor skips the loop, and try-with-resources does not close a null resource.
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                MediaBucket bucket = buckets.get(id);
                if (bucket == null) {
                    bucket = new MediaBucket(id, cursor.getString(1));
                    buckets.put(id, bucket);
                }
                bucket.count++;
            }
        }
        return new ArrayList<>(buckets.values());
    }

    private ArrayList<MediaItem> items(Uri uri, MediaType type, String column, String value) {
        ArrayList<MediaItem> items = new ArrayList<>();
        // DATA holds the item's file path, which castMedia later hands to the file server.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaColumns.DISPLAY_NAME, MediaColumns.DATA},
                column + " = ?", new String[]{value}, NEWEST_FIRST)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                items.add(new MediaItem(cursor.getString(0), path, path, type));
            }
        }
        return items;
    }
}
