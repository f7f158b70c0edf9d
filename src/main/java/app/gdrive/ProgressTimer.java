/*
 * Counts up PlaybackViewModel.progress by 50 on each 50 ms tick of a 7.5 s countdown. onFinish
 * does nothing.
 */
package app.gdrive;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

public final class ProgressTimer extends CountDownTimer {
    public final PlaybackViewModel viewModel;

    public ProgressTimer(PlaybackViewModel playbackViewModel) {
        super(7500L, 50L);
        this.viewModel = playbackViewModel;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long j) {
        MutableLiveData listener = viewModel.progress;
        Long current = (Long) listener.getValue();
        // A null value counts as 0. A sum above 8000 wraps back to 0, so 7980 becomes 8030 and is
        // stored as 0.
        long j2 = (current == null ? 0L : current.longValue()) + 50;
        if (j2 <= 8000) {
            listener.setOrPostValue(Long.valueOf(j2));
        } else {
            listener.setOrPostValue(0L);
        }
    }
}
