/*
 * Handles clicks on the slideshow controls of a photo activity, with the mode choosing play/pause,
 * next or previous. Play/pause changes the PlaybackViewModel's isPlaying, play icon and control
 * visibility together. Next and previous move the binding's ViewPager one page from the view
 * model's currentIndex and do not change currentIndex themselves.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.databinding.SlidePhotoBinding;
import app.gdrive.PlaybackViewModel;
import solmenia.app.tvremote.ui.activity.SlidePhotoActivity;
import solmenia.vizio.smartcast.remote.R;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoControlClickListener implements View.OnClickListener {
    public final int mode;
    public final SlidePhotoActivity activity;

    public PhotoControlClickListener(SlidePhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // mode 0 toggles the slideshow, mode 1 shows the next photo, any other mode the previous one
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SlidePhotoActivity this$0 = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlaybackViewModel playbackViewModel = this$0.getPlaybackViewModel();
                MutableLiveData mutableLiveData = playbackViewModel.isPlaying;
                Boolean value = (Boolean) mutableLiveData.getValue();
                // A null isPlaying counts as paused, so the first tap starts playback.
                boolean value2 = value == null ? Boolean.FALSE : value;
                // The icon shows the next available action, and it is set before isPlaying is
                // flipped. Starting from false shows the pause icon; starting from true shows the
                // play icon.
                playbackViewModel.playIconRes.setValue(!value2 ? R.mipmap.ic_pause_small : R.mipmap.ic_play_small);
                mutableLiveData.setValue(!value2);
                MutableLiveData mutableLiveData3 = playbackViewModel.controlsVisible;
                // When stopping with the controls visible, they are hidden, pending handler
                // callbacks and the progress timer are cancelled, and progress is reset to 0.
                // controlsVisible must already hold a value, or checkNotNull throws.
                if (value2) {
                    Object value5 = mutableLiveData3.getValue();
                    Intrinsics.checkNotNull(value5);
                    if ((Boolean) value5) {
                        mutableLiveData3.setValue(Boolean.FALSE);
                        playbackViewModel.handler.removeCallbacksAndMessages(null);
                        playbackViewModel.progressTimer.cancel();
                        playbackViewModel.progress.setValue(0L);
                    }
                } else {
                    // When starting, the controls are shown and the hide timer is restarted.
                    mutableLiveData3.setValue(Boolean.TRUE);
                    playbackViewModel.resetHideTimer();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // hasNext guards the upper end. For example, currentIndex 4 moves to page 5 with
                // smooth scrolling.
                if (this$0.getPlaybackViewModel().hasNext()) {
                    SlidePhotoBinding slidePhotoBinding = this$0.binding;
                    if (slidePhotoBinding == null) {
                        // A null binding throws rather than silently ignoring the click.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    slidePhotoBinding.viewPager.setCurrentItem(this$0.getPlaybackViewModel().currentIndex + 1, true);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Lower bound: at index 0 the click does nothing, and at index 3 it moves to page
                // 2.
                if (this$0.getPlaybackViewModel().currentIndex > 0) {
                    SlidePhotoBinding slidePhotoBinding2 = this$0.binding;
                    if (slidePhotoBinding2 != null) {
                        slidePhotoBinding2.viewPager.setCurrentItem(this$0.getPlaybackViewModel().currentIndex - 1, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
