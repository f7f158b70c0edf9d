/*
 * Suspend block that lists local media buckets. It builds a LocalMediaRepository on the captured
 * context and returns the video buckets when state.isVideo is set, otherwise the image buckets.
 * The body has no suspension point, so it runs to completion in one step on whichever dispatcher
 * launches it.
 */
package app.gdrive;

import android.content.Context;

import app.config.LocalMediaRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadLocalMediaLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MediaLibraryState $state;

    public LoadLocalMediaLambda(Context context, MediaLibraryState state, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadLocalMediaLambda(this.context, this.$state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadLocalMediaLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        LocalMediaRepository repository = new LocalMediaRepository(this.context);
        return this.$state.isVideo ? repository.getVideoBuckets() : repository.getImageBuckets();
    }
}
