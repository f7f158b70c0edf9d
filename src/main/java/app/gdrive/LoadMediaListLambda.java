/*
 * Suspend block that loads the media items for a filter. A bucket id selects that bucket's videos
 * or images, while an empty id gathers the items of all buckets of the chosen kind. It reads from
 * a LocalMediaRepository built on the captured context and returns an ArrayList. create and invoke
 * give each start its own instance with the same context and filter.
 */
package app.gdrive;

import android.content.Context;

import app.config.LocalMediaRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import solmenia.app.tvremote.model.MediaBucket;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadMediaListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MediaFilterState filter;

    public LoadMediaListLambda(Context context, MediaFilterState mediaFilterState, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.filter = mediaFilterState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadMediaListLambda(this.context, this.filter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadMediaListLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // Rethrows if the block was resumed with a failure, before any loading begins.
        ResultKt.throwOnFailure(p0);
        LocalMediaRepository repository = new LocalMediaRepository(this.context);
        ArrayList arrayList;
        // An empty bucket id collects the items of every bucket
        if (Intrinsics.areEqual(this.filter.bucketId, "")) {
            ArrayList mediaBuckets = this.filter.isVideo ? repository.getVideoBuckets() : repository.getImageBuckets();
            arrayList = new ArrayList();
            // Items are appended in bucket order, so buckets of 3 and 5 items give a list of 8
            // with the first bucket's items first. Buckets whose id is null are skipped.
            Iterator it = mediaBuckets.iterator();
            while (it.hasNext()) {
                String id = ((MediaBucket) it.next()).getId();
                if (id != null) {
                    arrayList.addAll(this.filter.isVideo ? repository.getVideos(id) : repository.getImages(id));
                }
            }
        } else if (this.filter.isVideo) {
            arrayList = repository.getVideos(this.filter.bucketId);
        } else {
            arrayList = repository.getImages(this.filter.bucketId);
        }
        return arrayList;
    }
}
