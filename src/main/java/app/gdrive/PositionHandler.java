/*
 * Publishes each position report, taken as a long count of milliseconds, into the view model's
 * position LiveData. Errors are only null-checked and otherwise ignored.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import kotlin.jvm.internal.Intrinsics;

public final class PositionHandler
        implements MediaControl.PositionListener {
    public final MediaPlaybackViewModel viewModel;

    public PositionHandler(MediaPlaybackViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onSuccess(Object data) {
        // Any Number is accepted and truncated to a long, so 1234.9 becomes 1234.
        long milliseconds = ((Number)data).longValue();
        MutableLiveData positionData = viewModel.position;
        positionData.setOrPostValue(Long.valueOf(milliseconds));
    }

    @Override
    public final void onError(ServiceCommandError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
