/*
 * Runnable that, when run, asks FireTvHelper to reconnect only if AppFlags.connectedDevice is
 * non-null and DeviceTypes says it is a Fire TV, passing the next attempt number.
 */
package app.firetv.pairing;

import com.connectsdk.device.ConnectableDevice;

import app.config.AppFlags;
import util.DeviceTypes;

public final class ConnectionRecheckTask implements Runnable {

    public final int attempt;

    @Override // java.lang.Runnable
    public final void run() {
        ConnectableDevice connectableDevice = AppFlags.connectedDevice;
        if (connectableDevice != null ? DeviceTypes.isFireTv(connectableDevice) : false) {
            FireTvHelper.INSTANCE.reconnectIfStale(this.attempt + 1);
        }
    }

    public ConnectionRecheckTask(int attempt) {
        this.attempt = attempt;
    }
}
