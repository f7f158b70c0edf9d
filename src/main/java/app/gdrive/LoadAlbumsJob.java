/*
 * Coroutine body that reads the device's audio albums from MediaStore and returns one Album per
 * album id. It queries the id, name and artist columns sorted by album key, and walks the rows
 * from last to first. If the thread is interrupted it stops early with an empty list.
 */
package app.gdrive;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import config.MediaColumn;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import solmenia.app.tvremote.model.Album;
import callbacks.ResultCallback;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashSet;

public final class LoadAlbumsJob extends SuspendLambda implements ResultCallback {
    public final Context context;

    public LoadAlbumsJob(Context context, Continuation completion) {
        // Arity 2 marks the body as taking a scope and a continuation.
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAlbumsJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        // lazyOf wraps values that are already known, so these reads do no deferred work; the
        // three names form the query's projection.
        Lazy idColumn = LazyKt.lazyOf(MediaColumn.albumId);
        Lazy nameColumn = LazyKt.lazyOf(MediaColumn.albumName);
        Lazy artistColumn = LazyKt.lazyOf(MediaColumn.albumArtist);
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{(String) idColumn.getValue(), (String) nameColumn.getValue(),
                        (String) artistColumn.getValue()}, null, null,
                "album_key");
        ArrayList albums = new ArrayList<>();
        HashSet seenIds = new HashSet<>();
        // Walks the cursor backwards and keeps the first album seen for each id.
        if (cursor != null && cursor.moveToLast()) {
            do {
                // Thread.interrupted also clears the flag; on interrupt the cursor is closed and
                // an empty list is returned instead of a partial one.
                if (Thread.interrupted()) {
                    cursor.close();
                    return new ArrayList<>();
                }
                Album album = Album.Companion.fromCursor(cursor);
                // Because the walk runs backwards, a duplicate id keeps the row that sorts latest
                // by album key: of rows A (id 7) then B (id 7), B is kept.
                if (!seenIds.contains(album.getId())) {
                    seenIds.add(album.getId());
                    albums.add(album);
                }
            } while (cursor.moveToPrevious());
        }
        // A null cursor, or an empty one where moveToLast fails, gives an empty list.
        if (cursor != null) {
            cursor.close();
        }
        return albums;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAlbumsJob(context, completion);
    }
}
