/*
 * load runs one of two lambdas on a new thread, each given this state, and posts the list to the
 * matching LiveData so observers receive it on the main thread. The folders flag picks between the
 * folder list and the item list.
 */
package app.gdrive;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import solmenia.app.tvremote.model.MediaBucket;
import solmenia.app.tvremote.model.MediaItem;

/** A gallery page's state: the media kind, the chosen folder ("" = all) and what was loaded. */
public final class MediaFilterState extends MediaLibraryState {
    public String bucketId = "";
    public final MutableLiveData<ArrayList<MediaBucket>> buckets = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MediaItem>> items = new MutableLiveData<>();

    /** Loads the folders (or the items of bucketId) off the main thread. */
    @SuppressWarnings("unchecked")
    public void load(Context context, boolean folders) {
        // The application context is used instead of the caller's, so the thread does not hold on
        // to a screen.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            if (folders) {
                buckets.postValue((ArrayList<MediaBucket>) new LoadLocalMediaLambda(app, this, null).invoke(null, null));
            } else {
                items.postValue((ArrayList<MediaItem>) new LoadMediaListLambda(app, this, null).invoke(null, null));
            }
        }).start();
    }
}
