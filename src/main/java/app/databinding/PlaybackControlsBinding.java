/*
 * Pushes media playback state onto a playback control layout: a play/pause icon, a progress
 * spinner, a title, a seek bar with duration and position texts, and a volume bar. A LiveData
 * change only marks a bit and requests a rebind. executeBindings then takes the bits, reads and
 * re-registers the LiveData they cover in slots 0 to 4, and updates only the views tied to those
 * bits. A frequent position update, for example, touches just the seek bar progress and the
 * position text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import adapters.PlayStateSwitchMap;

import app.gdrive.MediaPlaybackViewModel;

import com.connectsdk.service.capability.MediaControl;

import solmenia.vizio.smartcast.remote.R;

/**
 * Binds a MediaPlaybackViewModel's duration, playState, title, position and volume LiveData to the
 * playback controls. In mDirtyFlags, 0x1 is duration, 0x2 playState, 0x4 title, 0x8 progress, 0x10
 * volume and 0x40 a full rebind. Every mask below also includes 0x20 and 0x40, so a full rebind
 * refreshes all views.
 */
public final class PlaybackControlsBinding extends ViewBindingBase  {

    /**
     * Gives the three views that have no binding expression their slots in the bindings array,
     * found by view id: 8 forward, 9 replay, 10 volume layout. The remaining slots are filled from
     * the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Starts all-ones; the constructor's invalidateAll replaces the value with 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_forward, 8);
        sViewsWithIds.put(R.id.button_replay, 9);
        sViewsWithIds.put(R.id.layout_volume, 10);
    }

    public PlaybackControlsBinding(@NonNull View root) {
        // Eleven slots: the highest index used, 10, plus one.
        this(root, ViewDataBinding.mapBindings(root, 11, null, sViewsWithIds));
    }

    private PlaybackControlsBinding(View root, Object[] bindings) {
        super(null, root,
                (ImageButton) bindings[8],
                (ImageButton) bindings[2],
                (ImageButton) bindings[9],
                (ImageView) bindings[1],
                (SeekBar) bindings[4],
                (SeekBar) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5]);

        playPauseView.setTag(null);
        titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        progressBar = ((ProgressBar) bindings[3]);
        progressBar.setTag(null);
        seekBar.setTag(null);
        volumeBar.setTag(null);
        durationText.setTag(null);
        positionText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than ORing them. They are not lost, since 0x40 is
            // part of every mask.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 duration, 1 playState, 2 title, 3
        // position, 4 volume. Only field id 0 sets a bit; any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0:
                // ViewModel.duration changed
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelPlayState(fieldId);
            case 2:
                return onChangeViewModelTitle(fieldId);
            case 3:
                return onChangeViewModelProgress(fieldId);
            case 4:
                return onChangeViewModelVolume(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelPlayState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered on ViewModel.position, so a position change arrives here and sets 0x8.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVolume(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears in one locked step, so a change during this pass schedules a new one
        // instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaPlaybackViewModel ViewModel = viewModel;
        String ViewModelTitleGetValue = null;
        MediaControl.PlayStateStatus ViewModelPlayStateGetValue = null;
        Long ViewModelDurationValue = null;
        long ViewModelDurationGetValue = 0;
        Long ViewModelProgressValue = null;
        long ViewModelProgressGetValue = 0;
        Integer ViewModelVolumeGetValue = null;
        int ViewModelVolumeSafeUnbox = 0;
        LiveData<Long> ViewModelDuration = null;
        LiveData<MediaControl.PlayStateStatus> ViewModelPlayState = null;
        LiveData<String> ViewModelTitle = null;
        LiveData<Long> ViewModelProgress = null;
        LiveData<Integer> ViewModelVolume = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.duration
                    ViewModelDuration = ViewModel.duration;
                }
                updateLiveDataRegistration(0, ViewModelDuration);

                if (ViewModelDuration != null) {
                    // read ViewModel.duration.getValue()
                    ViewModelDurationValue = ViewModelDuration.getValue();
                }
                // Unboxed only when non-null. A missing view model or null duration leaves 0,
                // which disables the seek bar below.
                if (ViewModelDurationValue != null) {
                    ViewModelDurationGetValue = ViewModelDurationValue;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.playState
                    ViewModelPlayState = ViewModel.playState;
                }
                // Re-registering on each pass moves the observer to the new view model's LiveData
                // when the model is replaced.
                updateLiveDataRegistration(1, ViewModelPlayState);

                if (ViewModelPlayState != null) {
                    // read ViewModel.playState.getValue()
                    ViewModelPlayStateGetValue = ViewModelPlayState.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.title;
                }
                updateLiveDataRegistration(2, ViewModelTitle);

                if (ViewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    ViewModelTitleGetValue = ViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.progress
                    ViewModelProgress = ViewModel.position;
                }
                updateLiveDataRegistration(3, ViewModelProgress);

                if (ViewModelProgress != null) {
                    // read ViewModel.progress.getValue()
                    ViewModelProgressValue = ViewModelProgress.getValue();
                }
                // A null position likewise leaves 0 instead of failing to unbox.
                if (ViewModelProgressValue != null) {
                    ViewModelProgressGetValue = ViewModelProgressValue;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.volume
                    ViewModelVolume = ViewModel.volume;
                }
                updateLiveDataRegistration(4, ViewModelVolume);

                // A null volume unboxes to 0, so the volume bar drops to its start rather than
                // keeping a stale level.
                if (ViewModelVolume != null) {
                    // read ViewModel.volume.getValue()
                    ViewModelVolumeGetValue = ViewModelVolume.getValue();
                }

                // read safeUnbox(ViewModel.volume.getValue())
                ViewModelVolumeSafeUnbox = ViewDataBinding.safeUnbox(ViewModelVolumeGetValue);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            int mediaId = 0;
            // Maps the state's ordinal to a case number. Cases 1 and 2 show the pause icon; every
            // other state, and no state yet (read as Unknown), shows the play icon.
            switch (PlayStateSwitchMap.$SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus[ViewModelPlayStateGetValue == null ? 0 : ViewModelPlayStateGetValue.ordinal()]) {
                case 1:
                case 2:
                    mediaId = R.mipmap.ic_pause_circle;
                    break;
                default:
                    mediaId = R.mipmap.ic_play_circle;
                    break;
            }
            playPauseView.setImageResource(mediaId);

            // 8 is View.GONE. Only case 2 of the switch map shows the spinner; every other case,
            // including a null state, hides it. Case 2 is also a pause-icon case, so the spinner
            // appears only beside the pause icon.
            int visibility = 8;
            switch (PlayStateSwitchMap.$SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus[ViewModelPlayStateGetValue == null ? 0 : ViewModelPlayStateGetValue.ordinal()]) {
                case 2:
                    visibility = View.VISIBLE;
                    break;
            }
            progressBar.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Refreshed only on a title change or a full pass, so position updates don't rewrite
            // the title.
            BindingAdapters.setText(this.titleView, ViewModelTitleGetValue);
        }
        // The max is set before the progress, so a first position is not clamped to the old max.
        if ((dirtyFlags & 0x61L) != 0) {
            // Duration is cast to int for the SeekBar. A duration of 0 or less, including the
            // null-duration default, disables dragging.
            seekBar.setMax((int) ViewModelDurationGetValue);
            seekBar.setEnabled(ViewModelDurationGetValue > 0L);
            BindingAdapters.setTimeText(this.durationText, ViewModelDurationGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Position goes through the same int cast as the duration, so the progress and the max
            // are in the same units.
            seekBar.setProgress((int) ViewModelProgressGetValue);
            BindingAdapters.setTimeText(this.positionText, ViewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The unboxed volume goes straight to the volume bar as its progress.
            volumeBar.setProgress(ViewModelVolumeSafeUnbox);
        }
    }

}
