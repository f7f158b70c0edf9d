/*
 * Suspend block that casts one captured media item through AppFlags.castMedia and returns Unit.
 * create builds a fresh instance around the same item for each start, and invoke chains create
 * with invokeSuspend so the block can be launched as a coroutine body.
 */
package app.gdrive;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import solmenia.app.tvremote.model.MediaItem;

import app.config.AppFlags;

public final class PlayMediaLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaItem $mediaItem;

    public PlayMediaLambda(MediaItem mediaItem, Continuation completion) {
        super(2, completion);
        this.$mediaItem = mediaItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PlayMediaLambda(this.$mediaItem, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayMediaLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // A failed resume result is rethrown before any casting starts.
        ResultKt.throwOnFailure(p0);
        AppFlags.castMedia(this.$mediaItem);
        return Unit.INSTANCE;
    }
}
