package app.config

import android.hardware.display.VirtualDisplay
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.ExternalInputControl
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.sessions.LaunchSession

/** The connection state shared by every screen: the chosen TV and what it can do. */
object AppFlags {
    /** The chosen TV, set when a connection succeeds and cleared by [resetState]. */
    @JvmField var connectedDevice: ConnectableDevice? = null
    val CONNECTED_DEVICE: ConnectableDevice? get() = connectedDevice

    /** Raised by the device list before it connects; MainActivity reloads when it sees it. */
    @JvmField var hasDeviceChanged = false
    @JvmField var connecting = false
    @JvmField var rendererConnecting = false

    @JvmField var mediaControl: MediaControl? = null
    @JvmField var hasMuteControl = false
    @JvmField var hasInput = false
    @JvmField var hasPower = false
    @JvmField var volume = 0

    @JvmField var onDisconnect: (() -> Unit)? = null
    @JvmField var mirrorSession: VirtualDisplay? = null
    @JvmField var launchSession: LaunchSession? = null
    @JvmField var pendingCallback: Any? = null

    val isDeviceConnected: Boolean get() = isConnected()
    val isTextInputSupported: Boolean get() = connectedDevice?.getCapability(TextInputControl::class.java) != null

    /** Stores [device] as the connected TV and reads its capabilities. */
    @JvmStatic
    fun setDevice(device: ConnectableDevice) {
        connectedDevice = device
        mediaControl = device.getCapability(MediaControl::class.java)
        hasMuteControl = device.getCapability(VolumeControl::class.java) != null
        hasInput = device.getCapability(ExternalInputControl::class.java) != null
        hasPower = device.getCapability(PowerControl::class.java) != null
    }

    @JvmStatic fun isConnected(): Boolean = connectedDevice?.isConnected == true
    @JvmStatic fun supportsPlayback(): Boolean = connectedDevice?.getCapability(MediaPlayer::class.java) != null
    @JvmStatic fun supportsVolume(): Boolean = connectedDevice?.getCapability(VolumeControl::class.java) != null
    @JvmStatic fun supportsSeek(): Boolean = mediaControl != null

    /** The connect guide (the device list) opens at start while no TV is chosen. */
    @JvmStatic fun isGuideEnabled(): Boolean = connectedDevice == null

    @JvmStatic
    fun resetState() {
        connectedDevice = null
        mediaControl = null
        hasMuteControl = false
        hasInput = false
        hasPower = false
        volume = 0
        connecting = false
        rendererConnecting = false
    }
}
