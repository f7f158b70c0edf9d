/*
 * Controls playback on the connected TV through the Connect SDK capabilities held in AppFlags. On
 * creation it subscribes to play state through PlayStateHandler, which updates
 * MediaPlaybackViewModel, and play/pause picks its command from that state. Forward and rewind
 * pass straight through. The seek and volume bars share this fragment as their listener and are
 * told apart by identity; neither sends anything until released. The subscription and position
 * updates stop when the view is destroyed.
 */
package solmenia.app.tvremote.ui.fragment.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceSubscription;

import app.config.AppFlags;
import app.databinding.PlaybackControlsBinding;
import app.gdrive.MediaPlaybackViewModel;
import app.gdrive.PlayStateHandler;
import app.gdrive.VolumeHandler;
import solmenia.vizio.smartcast.remote.R;

/** The controls of what the TV plays: play / pause, rewind, forward, seek and volume; they follow the TV. */
public final class PlayerFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public PlaybackControlsBinding binding;
    public MediaPlaybackViewModel viewModel;
    /**
     * Kept so onDestroyView can unsubscribe; it stays null when no media control was present.
     */
    private ServiceSubscription<MediaControl.PlayStateListener> playStateSubscription;

    /**
     * The title reaches the layout through viewModel.title.
     */
    public static PlayerFragment newInstance(String title) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new PlaybackControlsBinding(inflater.inflate(R.layout.playback_controls, container, false));
        viewModel = new ViewModelProvider(this).get(MediaPlaybackViewModel.class);
        viewModel.title.setValue(getArguments().getString("title"));
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without a media control, none of the playback controls get listeners, so taps on them do
        // nothing.
        MediaControl media = AppFlags.mediaControl;
        if (media != null) {
            playStateSubscription = media.subscribePlayState(new PlayStateHandler(viewModel));
            binding.playPauseView.setOnClickListener(v -> {
                MediaControl.PlayStateStatus state = viewModel.playState.getValue();
                // Playing or Buffering pauses; any other state, including null before the first
                // update, plays.
                if (state == MediaControl.PlayStateStatus.Playing || state == MediaControl.PlayStateStatus.Buffering) {
                    media.pause(null);
                } else {
                    media.play(null);
                }
            });
            binding.buttonForward.setOnClickListener(v -> media.fastForward(null));
            binding.buttonReplay.setOnClickListener(v -> media.rewind(null));
            binding.seekBar.setOnSeekBarChangeListener(this);
        }
        ConnectableDevice device = AppFlags.connectedDevice;
        // null when no device is connected or the device has no volume capability; the volume bar
        // is then left unwired.
        VolumeControl volume = device == null ? null : device.getCapability(VolumeControl.class);
        if (volume != null) {
            // VolumeHandler loads the TV's current volume into the view model.
            volume.getVolume(new VolumeHandler(viewModel));
            binding.volumeBar.setOnSeekBarChangeListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (playStateSubscription != null) {
            playStateSubscription.unsubscribe();
        }
        // Called on every view teardown, whether or not a media control was present.
        viewModel.stopPositionUpdates();
        super.onDestroyView();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        if (bar == binding.volumeBar) {
            // Set only for the volume bar's drag and cleared again on release.
            viewModel.isChangingVolume = true;
        }
    }

    /** A dragged bar is sent to the TV when let go. */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Example: a volume bar released at 40 sends 0.4 to the TV and stores 40 in
        // AppFlags.volume and the view model.
        int value = bar.getProgress();
        if (bar == binding.volumeBar) {
            AppFlags.connectedDevice.getCapability(VolumeControl.class).setVolume(value / 100f, null);
            AppFlags.volume = value;
            viewModel.volume.setValue(value);
            viewModel.isChangingVolume = false;
        } else {
            // The seek bar's value goes to seek unchanged and is mirrored into position.
            AppFlags.mediaControl.seek(value, null);
            viewModel.position.setValue((long) value);
        }
    }
}
