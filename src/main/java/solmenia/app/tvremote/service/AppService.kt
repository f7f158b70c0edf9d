/*
 * Shares a StateFlow of the watched device's connection state through its binder. watch moves the
 * listener from the old device to the new one and seeds the flow from isConnected, after which the
 * ready, disconnected and failed callbacks keep it current. Every bind returns a new binder, but
 * all binders share this service's one flow and watched device. onDestroy detaches the listener,
 * so the device stops calling into a destroyed service.
 */
package solmenia.app.tvremote.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Bound service that follows whether the chosen TV is connected, for as long as the app is bound. */
class AppService : Service() {
    private val connected = MutableStateFlow(false)
    private var watched: ConnectableDevice? = null

    private val listener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice) { connected.value = true }
        override fun onDeviceDisconnected(device: ConnectableDevice) { connected.value = false }
        override fun onPairingRequired(device: ConnectableDevice, service: DeviceService, pairingType: DeviceService.PairingType) {}
        override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {}
        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) { connected.value = false }
    }

    inner class AppServiceBinder : Binder() {
        val state: StateFlow<Boolean> get() = connected

        /** Follows [device] from now on (null: none). */
        fun watch(device: ConnectableDevice?) {
            watched?.removeListener(listener)
            watched = device
            device?.addListener(listener)
            // A null device sets the flow to false.
            connected.value = device?.isConnected == true
        }
    }

    override fun onBind(intent: Intent?): IBinder = AppServiceBinder()

    override fun onDestroy() {
        watched?.removeListener(listener)
        super.onDestroy()
    }
}
