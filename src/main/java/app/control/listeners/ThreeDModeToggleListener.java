/*
 * Toggles 3D mode. It is given the current 3D state from a TVControl query and sends the opposite
 * state to the device in AppFlags.connectedDevice. Errors are ignored.
 */
package app.control.listeners;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.config.AppFlags;

public final class ThreeDModeToggleListener implements TVControl.State3DModeListener {
  @Override
  public void onSuccess(final Object object) {
    final boolean active3D = (Boolean) object;
    final ConnectableDevice device = AppFlags.connectedDevice;
    // Does nothing if no device is connected or the device lacks TV control. A null listener means
    // the outcome of set3DEnabled is not observed.
    if (device != null) {
      final TVControl control = device.getCapability(TVControl.class);
      if (control != null) {
        control.set3DEnabled(!active3D, null);
      }
    }
  }

  @Override
  public void onError(final ServiceCommandError error) {
  }
}
