/*
 * Coroutine body that reads the device's audio artists from MediaStore and returns one Artist per
 * artist id. It queries the id and name columns sorted by artist key, and walks the rows from last
 * to first. Rows that cannot be read are skipped, and an interrupted thread ends the walk with an
 * empty list.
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
import solmenia.app.tvremote.model.Artist;
import callbacks.ResultCallback;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashSet;

public final class LoadArtistsJob extends SuspendLambda implements ResultCallback {
    public final Context context;

    public LoadArtistsJob(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadArtistsJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        // lazyOf wraps values that are already known; the two names form the query's projection.
        Lazy idColumn = LazyKt.lazyOf(MediaColumn.artistId);
        Lazy nameColumn = LazyKt.lazyOf(MediaColumn.artistName);
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{(String) idColumn.getValue(), (String) nameColumn.getValue()}, null, null,
                "artist_key");
        ArrayList artists = new ArrayList<>();
        HashSet seenIds = new HashSet<>();
        // Walks the cursor backwards and keeps the first artist seen for each id.
        if (cursor != null && cursor.moveToLast()) {
            do {
                // Checking also clears the interrupt flag; the cursor is closed and an empty list
                // returned rather than the artists gathered so far.
                if (Thread.interrupted()) {
                    cursor.close();
                    return new ArrayList<>();
                }
                // A row that Artist.fromCursor cannot read is logged and skipped and the walk goes
                // on, unlike the album job, where such a failure propagates.
                try {
                    Artist artist = Artist.Companion.fromCursor(cursor);
                    // Walking backwards, a duplicate id keeps the row that sorts latest by artist
                    // key.
                    if (!seenIds.contains(artist.getId())) {
                        seenIds.add(artist.getId());
                        artists.add(artist);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToPrevious());
        }
        // A null cursor, or one with no rows, gives an empty list.
        if (cursor != null) {
            cursor.close();
        }
        return artists;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadArtistsJob(context, completion);
    }
}
