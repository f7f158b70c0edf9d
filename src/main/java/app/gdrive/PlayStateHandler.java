/*
 * Receives play state reports from media control and mirrors them into a MediaPlaybackViewModel.
 * Every state is published first. Playing starts position updates and asks for the duration,
 * Finished zeroes the position, and any other state stops position updates.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.config.AppFlags;
import kotlin.jvm.internal.Intrinsics;

public final class PlayStateHandler
        implements MediaControl.PlayStateListener {
    public final MediaPlaybackViewModel viewModel;

    public PlayStateHandler(MediaPlaybackViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onSuccess(Object data) {
        MediaControl.PlayStateStatus playState = (MediaControl.PlayStateStatus)data;
        Intrinsics.checkNotNullParameter(playState, "status");
        MutableLiveData playStateListener = this.viewModel.playState;
        playStateListener.setOrPostValue(playState);
        switch (playState) {
            case Playing:
                this.viewModel.startPositionUpdates();
                // The duration is requested only when AppFlags holds a media control, and its
                // result goes to the view model's durationListener.
                MediaControl mediaControl = AppFlags.mediaControl;
                if(mediaControl != null) {
                    mediaControl.getDuration(this.viewModel.durationListener);
                }
                break;
            // Finished only resets the position; it does not stop position updates.
            case Finished:
                MutableLiveData positionData = this.viewModel.position;
                positionData.setOrPostValue(0L);
                break;
            default:
                this.viewModel.stopPositionUpdates();
                break;
        }
    }

    /**
     * Errors are ignored, so the last published state stays in place.
     */
    @Override
    public final void onError(ServiceCommandError error) {
    }
}
