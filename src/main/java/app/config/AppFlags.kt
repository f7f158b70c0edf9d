/*
 * Process-wide connection state in one object: the chosen TV, flags for what it supports, and a
 * few session handles. setDevice fills it when a TV is chosen, resetState clears the device and
 * capability fields, and Java callers read and write the fields directly. castMedia sends either a
 * local file through LocalFileServer or a URL as is to the TV's media player, then keeps the
 * session and control the TV returns.
 */
package app.config

import android.hardware.display.VirtualDisplay
import app.firetv.pairing.FireTvHelper
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.ExternalInputControl
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.sessions.LaunchSession
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.command.ServiceCommandError
import java.net.URLConnection
import media.MediaType
import solmenia.app.tvremote.model.MediaItem
import util.DeviceTypes

/** The connection state shared by every screen: the chosen TV and what it can do. */
object AppFlags {
    /** The chosen TV, set when a connection succeeds and cleared by [resetState]. */
    @JvmField var connectedDevice: ConnectableDevice? = null
    /**
     * Read-only alias of connectedDevice for callers that use this name.
     */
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
    /**
     * Looked up on each read, unlike the has* flags that setDevice sets once.
     */
    val isTextInputSupported: Boolean get() = connectedDevice?.getCapability(TextInputControl::class.java) != null

    /** Stores [device] as the connected TV and reads its capabilities. */
    @JvmStatic
    fun setDevice(device: ConnectableDevice) {
        // Capability flags are read only here, at connect time; hasMuteControl follows
        // VolumeControl, so any TV with volume control counts as having mute.
        connectedDevice = device
        mediaControl = device.getCapability(MediaControl::class.java)
        hasMuteControl = device.getCapability(VolumeControl::class.java) != null
        hasInput = device.getCapability(ExternalInputControl::class.java) != null
        hasPower = device.getCapability(PowerControl::class.java) != null
    }

    /** A Fire TV is reached through its own API: it counts as connected once paired. */
    @JvmStatic
    fun isConnected(): Boolean {
        val device = connectedDevice ?: return false
        // && binds tighter than ||: a device that reports itself connected counts, and any other
        // device counts only if isFireTv holds and a pairing token is stored.
        return device.isConnected || DeviceTypes.isFireTv(device) && FireTvHelper.pairingToken != null
    }
    @JvmStatic fun supportsPlayback(): Boolean = connectedDevice?.getCapability(MediaPlayer::class.java) != null
    @JvmStatic fun supportsVolume(): Boolean = connectedDevice?.getCapability(VolumeControl::class.java) != null
    /**
     * Depends on mediaControl, which castMedia may replace with the control of the media it
     * launched.
     */
    @JvmStatic fun supportsSeek(): Boolean = mediaControl != null

    /**
     * Casts a photo, video or song to the TV: a local file goes through [LocalFileServer], a URL as is.
     * The TV's answer gives the session and the MediaControl of what it plays.
     */
    @JvmStatic
    fun castMedia(item: MediaItem) {
        val device = connectedDevice ?: return
        val player = device.getCapability(MediaPlayer::class.java) ?: return
        val path = item.path ?: return
        // A path with a scheme, such as an http URL, goes as is; a plain path such as
        // /sdcard/a.mp4 is registered with the file server, whose URL carries this phone's address
        // on the TV's network.
        val url = if (path.contains("://")) path else LocalFileServer.urlFor(path, device.ipAddress)
        // The guess from the file name wins, and only an unknown extension falls back to a type by
        // media kind, so a .png photo is sent as image/png.
        val mime = URLConnection.guessContentTypeFromName(path) ?: when (item.type) {
            MediaType.IMAGE -> "image/jpeg"
            MediaType.VIDEO -> "video/mp4"
            else -> "audio/mpeg"
        }
        val info = MediaInfo.Builder(url, mime).setTitle(item.name).build()
        val listener = object : MediaPlayer.LaunchListener {
            override fun onSuccess(answer: Any?) {
                val launched = answer as MediaPlayer.MediaLaunchObject
                launchSession = launched.launchSession
                // A launch that returns no MediaControl keeps the earlier one rather than clearing
                // it.
                mediaControl = launched.mediaControl ?: mediaControl
            }

            override fun onError(error: ServiceCommandError?) {
            }
        }
        // Photos go through displayImage; videos and songs play once, not looped.
        if (item.type == MediaType.IMAGE) player.displayImage(info, listener) else player.playMedia(info, false, listener)
    }

    /** Shows a photo on the TV; the cast runs off the main thread. */
    @JvmStatic fun showImage(item: MediaItem) = Thread { castMedia(item) }.start()

    /** The connect guide (the device list) opens at start while no TV is chosen. */
    @JvmStatic fun isGuideEnabled(): Boolean = connectedDevice == null

    @JvmStatic
    fun resetState() {
        // hasDeviceChanged, onDisconnect, mirrorSession, launchSession and pendingCallback are
        // left as they are.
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
