package app.gdrive;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import solmenia.app.tvremote.model.MediaItem;

import app.config.AppFlags;

/**
 * Casts the captured media item through AppFlags.castMedia. The run's return value does not depend
 * on the cast.
 */
public final class PlayMediaLambda extends ba.h_2 implements Function2<Object, Object, Object> {
    public final MediaItem $mediaItem;

    public PlayMediaLambda(MediaItem mediaItem, z9.d_2 dVar) {
        super(2, dVar);
        this.$mediaItem = mediaItem;
    }

    @Override
    public final z9.d_2 create(Object obj, z9.d_2 dVar) {
        return new PlayMediaLambda(this.$mediaItem, dVar);
    }

    @Override
    public final Object invoke(Object o, Object cac) {
        return ((PlayMediaLambda) create((vc.b0_2) o, (z9.d_2) cac)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        AppFlags.castMedia(this.$mediaItem);
        return Unit.INSTANCE;
    }
}
