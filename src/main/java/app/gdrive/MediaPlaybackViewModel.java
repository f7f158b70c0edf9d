/*
 * Holds the TV playback state for the controls' bindings and polls the position on the main
 * thread. startPositionUpdates posts a runnable that asks AppFlags.mediaControl for the position
 * through a PositionHandler and reposts itself every second. stopPositionUpdates, or clearing the
 * view model, removes that runnable. durationListener is handed to the TV to receive the length,
 * and volume starts from AppFlags.volume.
 */
package app.gdrive;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.config.AppFlags;

/** What the TV plays: its state, position and length (ms), the title and the TV's volume (0-100). */
public final class MediaPlaybackViewModel extends ViewModel {
    public final MutableLiveData<MediaControl.PlayStateStatus> playState =
            new MutableLiveData<>(MediaControl.PlayStateStatus.Unknown);
    public final MutableLiveData<Long> position = new MutableLiveData<>(0L);
    public final MutableLiveData<Long> duration = new MutableLiveData<>(0L);
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Integer> volume = new MutableLiveData<>(AppFlags.volume);
    /** True while the user drags the volume bar. */
    public boolean isChangingVolume;
    public final MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {
        @Override
        public void onSuccess(Object millis) {
            // The reported Object is cast to Long; an error leaves duration unchanged.
            duration.setValue((Long) millis);
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable positionUpdate = new Runnable() {
        @Override
        public void run() {
            MediaControl mediaControl = AppFlags.mediaControl;
            // With no media control the query is skipped but the poll is still rescheduled, so
            // updates resume once a control is set.
            if (mediaControl != null) {
                mediaControl.getPosition(new PositionHandler(MediaPlaybackViewModel.this));
            }
            handler.postDelayed(this, 1000L);
        }
    };

    /** Reads the TV's position now and then every second. */
    public void startPositionUpdates() {
        // Removing first keeps a second call from starting two polling loops at once.
        handler.removeCallbacks(positionUpdate);
        handler.post(positionUpdate);
    }

    public void stopPositionUpdates() {
        handler.removeCallbacks(positionUpdate);
    }

    @Override
    protected void onCleared() {
        stopPositionUpdates();
    }
}
