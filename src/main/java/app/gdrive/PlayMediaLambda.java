package app.gdrive;

import solmenia.app.tvremote.model.MediaItem;

import app.config.AppFlags;

/**
 * Casts the captured media item through AppFlags.castMedia. The run's return value does not depend
 * on the cast.
 */
public final class PlayMediaLambda extends ba.h_2 implements ga.c_2 {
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
        return ((PlayMediaLambda) create((vc.b0_2) o, (z9.d_2) cac)).invokeSuspend(v9.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        x7.a_2.O0(p0);
        AppFlags.castMedia(this.$mediaItem);
        return v9.n_2.a;
    }
}
