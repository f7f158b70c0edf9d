package app.gdrive;

import app.config.AppFlags;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import solmenia.app.tvremote.model.MediaItem;

/**
 * Casts the captured item through AppFlags.castMedia. The run returns the same value whatever the
 * cast does.
 */
public final class StartPlaybackLambda extends ba.h_2 implements Function2<Object, Object, Object> {
    public final MediaItem $item;

    public StartPlaybackLambda(MediaItem item, z9.d_2 dVar) {
        super(2, dVar);
        this.$item = item;
    }

    @Override
    public final z9.d_2 create(Object obj, z9.d_2 dVar) {
        return new StartPlaybackLambda(this.$item, dVar);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartPlaybackLambda) create((vc.b0_2) o, (z9.d_2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        AppFlags.castMedia(this.$item);
        return Unit.INSTANCE;
    }
}
