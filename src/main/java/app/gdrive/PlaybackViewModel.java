/*
 * Holds a media player's state: the media list and current index, play and loading flags, control
 * visibility, and a progress value filled by a ProgressTimer. playCurrentItem casts the item at
 * currentIndex on a background coroutine, hasNext tells whether another item follows, and
 * resetHideTimer keeps the controls visible for a limited time while the timer fills the progress.
 * mediaList must be assigned before playCurrentItem or hasNext, which throw
 * UninitializedPropertyAccessException otherwise.
 */
package app.gdrive;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.vizio.smartcast.remote.R;

import java.util.ArrayList;

public final class PlaybackViewModel extends ViewModel {
    public ArrayList mediaList;

    public int currentIndex;

    public final MutableLiveData isPlaying;

    public final MutableLiveData playIconRes;

    public final MutableLiveData progress;

    public final MutableLiveData controlsVisible;

    public final MutableLiveData mediaLoading;

    public final Handler handler;

    public final void playCurrentItem() {
        int blendIdx = currentIndex;
        ArrayList array_list1 = mediaList;
        if (array_list1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaList");
            throw null;
        }
        MediaItem mediaItem = null;
        // An index at or past the end gives no item, so the call returns without casting.
        if (blendIdx < array_list1.size()) {
            ArrayList milist = mediaList;
            if (milist == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaList");
                throw null;
            }
            mediaItem = (MediaItem) milist.get(currentIndex);
        }
        if (mediaItem == null) return;

        // The coroutine runs on the IO dispatcher in its own new scope rather than the view
        // model's scope, so clearing the view model does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(
                        JobKt.Job(null).plus(Dispatchers.getIO())),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartPlaybackLambda(mediaItem, null));
    }
    public final boolean hasNext() {
        int idx = currentIndex;
        ArrayList i = mediaList;
        if (i == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaList");
            throw null;
        }
        // True only when at least one item follows currentIndex: with 5 items, indices 0 to 3 give
        // true and 4 gives false.
        return idx < i.size() - 1;
    }

    // Hides the controls after 7.5 s and restarts the progress timer
    public final void resetHideTimer() {
        // Removing all pending callbacks first means only the latest hide request counts. When the
        // controls are already hidden, nothing is rescheduled.
        handler.removeCallbacksAndMessages(null);
        Object o = this.controlsVisible.getValue();
        Intrinsics.checkNotNull(o);
        // controlsVisible must hold a non-null Boolean. It starts as false, and checkNotNull
        // throws if it ever becomes null.
        if (((Boolean)o).booleanValue()) {
            handler.postDelayed(() -> { controlsVisible.setOrPostValue(Boolean.valueOf(false)); }, 7500L);
            final CountDownTimer timer = progressTimer;
            timer.cancel();
            progress.setOrPostValue(0L);
            timer.start();
        }
    }

    public final ProgressTimer progressTimer;
    public PlaybackViewModel() {
        Boolean b1;
        Boolean b2;
        Boolean b3;
        this.isPlaying = new MutableLiveData(b1 = Boolean.FALSE);
        this.playIconRes = new MutableLiveData(Integer.valueOf(R.mipmap.ic_play_small));
        this.progress = new MutableLiveData(0L);
        this.controlsVisible = new MutableLiveData(b2 = Boolean.FALSE);
        this.mediaLoading = new MutableLiveData(b3 = Boolean.FALSE);
        this.handler = new Handler(Looper.getMainLooper());
        this.progressTimer = new ProgressTimer(this);
    }

}
