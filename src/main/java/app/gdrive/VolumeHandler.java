/*
 * Mirrors the reported device volume into the view model and AppFlags as a 0 to 100 value. Reports
 * are dropped while the view model's isChangingVolume is set, so they do not overwrite it.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;

import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.config.AppFlags;

public final class VolumeHandler
        implements VolumeControl.VolumeListener {
    public final MediaPlaybackViewModel viewModel;

    public VolumeHandler(MediaPlaybackViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onSuccess(Object data) {
        float vol = ((Number)data).floatValue();
        if (!viewModel.isChangingVolume) {
            MutableLiveData vlle = viewModel.volume;
            // The fraction is scaled and truncated, so 0.456 becomes 45.
            int progress = (int)(vol * 100.0F);
            vlle.setOrPostValue(progress);
            AppFlags.volume = progress;
        }
    }

    @Override
    public final void onError(ServiceCommandError error) {
    }
}
