/*
 * Suspend block that casts the captured media item through AppFlags.castMedia and completes with
 * Unit; PlaybackViewModel launches it on the IO dispatcher. create wraps the same item in a fresh
 * instance for each start, and invoke runs create followed by invokeSuspend.
 */
package app.gdrive;

import app.config.AppFlags;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import solmenia.app.tvremote.model.MediaItem;

public final class StartPlaybackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaItem $item;

    public StartPlaybackLambda(MediaItem item, Continuation completion) {
        super(2, completion);
        this.$item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StartPlaybackLambda(this.$item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartPlaybackLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // A failure result passed in is rethrown before casting.
        ResultKt.throwOnFailure(p0);
        AppFlags.castMedia(this.$item);
        return Unit.INSTANCE;
    }
}
