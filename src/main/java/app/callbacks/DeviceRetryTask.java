/*
 * Advances a connection retry for one device on a device-list activity by handing the activity the
 * next attempt number. Mode 0 calls retryConnect, and any other mode calls retryAfterFailure.
 */
package app.callbacks;

import com.connectsdk.device.ConnectableDevice;

import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceRetryTask implements Runnable {
    public final int mode;
    public final ListDeviceActivity activity;
    public final ConnectableDevice device;
    /**
     * Attempt number current when the task was built; run() passes attempt + 1, so 2 becomes 3,
     * and no upper bound is checked here.
     */
    public final int attempt;

    /**
     * i is the attempt and i2 is the mode: the mode is passed last but stored first.
     */
    public DeviceRetryTask(ListDeviceActivity listDeviceActivity, ConnectableDevice connectableDevice, int i, int i2) {
        this.mode = i2;
        this.activity = listDeviceActivity;
        this.device = connectableDevice;
        this.attempt = i;
    }

    // Retries with the next attempt number; mode 0 only while the activity is still alive
    @Override
    public final void run() {
        int i = this.mode;
        ConnectableDevice connectableDevice = this.device;
        int i2 = this.attempt;
        ListDeviceActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                // A destroyed or finishing activity ends the retry chain here. The other branch
                // has no such check and calls the activity regardless.
                if (this$0.isDestroyed() || this$0.isFinishing()) {
                    return;
                }
                this$0.retryConnect(i2 + 1, connectableDevice);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                this$0.retryAfterFailure(i2 + 1, connectableDevice);
                return;
        }
    }
}
