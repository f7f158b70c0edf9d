package app.gdrive;

import app.config.AppFlags;
import solmenia.app.tvremote.model.MediaItem;

/**
 * Casts the captured item through AppFlags.castMedia. The run returns the same value whatever the
 * cast does.
 */
public final class StartPlaybackLambda extends ba.h_2 implements ga.c_2 {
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
        return ((StartPlaybackLambda) create((vc.b0_2) o, (z9.d_2) o2)).invokeSuspend(v9.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        x7.a_2.O0(p0);
        AppFlags.castMedia(this.$item);
        return v9.n_2.a;
    }
}
