/*
 * Toggles mute. It is given the current mute state from a VolumeControl query and sends the
 * opposite state to the device in AppFlags.connectedDevice. Errors are ignored.
 */
package app.control.listeners;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.config.AppFlags;

public final class MuteToggleListener implements VolumeControl.MuteListener {
  @Override
  public void onSuccess(final Object object) {
    final boolean mute = (Boolean) object;
    final ConnectableDevice device = AppFlags.connectedDevice;
    // Does nothing if no device is connected or the device has no volume control. The result of
    // setMute is not observed.
    if (device != null) {
      final VolumeControl control = device.getCapability(VolumeControl.class);
      if (control != null) {
        control.setMute(!mute, null);
      }
    }
  }

  @Override
  public void onError(final ServiceCommandError error) {
  }
}
