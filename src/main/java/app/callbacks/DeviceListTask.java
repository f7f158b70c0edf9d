/*
 * Applies one change for a single ConnectableDevice to a device-list activity: it replaces the
 * device's list entry, removes it, or starts a connection. The two-argument constructor always
 * builds a removal task, while the three-argument one accepts any mode. List edits go through the
 * adapter's backing devices list, which is cast to ArrayList, and each edit is followed by an
 * adapter notification so the view stays in step. A device whose lower-cased connected service
 * names contain "firetv" is never re-inserted in mode 0 and never removed in mode 1.
 */
package app.callbacks;

import com.connectsdk.device.ConnectableDevice;

import solmenia.app.tvremote.ui.activity.ListDeviceActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.config.AppFlags;
import app.gdrive.ListDeviceViewModel;
import app.tvremote.ui.DeviceAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceListTask implements Runnable {
    public final int mode;
    /**
     * Device this task acts on. Modes 0 and 1 compare it with, or remove it from, the adapter
     * list; other modes pass it to connectDevice.
     */
    public final ConnectableDevice device;
    public final ListDeviceActivity activity;

    public DeviceListTask(ConnectableDevice device, ListDeviceActivity activity) {
        this.mode = 1;
        this.device = device;
        this.activity = activity;
    }

    // mode 0 refreshes the matching list entry, mode 1 removes the device, any other mode connects to it
    @Override
    public final void run() {
        // i serves two purposes: it is the list index in mode 0 and a 0/1 empty flag in mode 1.
        int i = 0;
        ConnectableDevice connectableDevice = this.device;
        ListDeviceActivity this$02 = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                DeviceAdapter deviceAdapter = this$02.deviceAdapter;
                if (deviceAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                    throw null;
                }
                // The count is read once before the loop. This is safe because the loop returns as
                // soon as it edits the list, so the changed size never meets this bound.
                int itemCount = deviceAdapter.getItemCount();
                while (true) {
                    if (i < itemCount) {
                        DeviceAdapter deviceAdapter2 = this$02.deviceAdapter;
                        if (deviceAdapter2 != null) {
                            ConnectableDevice item = deviceAdapter2.getItem(i);
                            // A match needs both the IP address and the friendly name to be equal,
                            // compared null-safely. A device with the same IP but a new name does
                            // not match, and if nothing matches the list is left unchanged.
                            if (Intrinsics.areEqual(item.getIpAddress(), connectableDevice.getIpAddress()) && Intrinsics.areEqual(item.getFriendlyName(), connectableDevice.getFriendlyName())) {
                                DeviceAdapter deviceAdapter3 = this$02.deviceAdapter;
                                if (deviceAdapter3 != null) {
                                    ((ArrayList) deviceAdapter3.devices).remove(item);
                                    deviceAdapter3.notifyDataSetChanged();
                                    String connectedServiceNames = connectableDevice.getConnectedServiceNames();
                                    if (connectedServiceNames == null) {
                                        // Null service names count as empty, so such a device is
                                        // treated as not Fire TV and is re-inserted.
                                        connectedServiceNames = "";
                                    }
                                    Locale locale = Locale.getDefault();
                                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                    // Lower-casing with the default locale makes the check
                                    // case-insensitive. For example, "FireTV Service" becomes
                                    // "firetv service" and matches, so the old entry is dropped
                                    // with no replacement.
                                    String lowerCase = connectedServiceNames.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                                    if (!StringsKt.contains(lowerCase, "firetv", false)) {
                                        DeviceAdapter deviceAdapter4 = this$02.deviceAdapter;
                                        if (deviceAdapter4 != null) {
                                            ((ArrayList) deviceAdapter4.devices).add(i, connectableDevice);
                                            deviceAdapter4.notifyItemInserted(i);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                                            throw null;
                                        }
                                    }
                                    // Only the first matching entry is handled; any later
                                    // duplicates stay in the list.
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                                throw null;
                            }
                            i++;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                            throw null;
                        }
                    } else {
                        // No entry matched, so nothing changes.
                        return;
                    }
                }
            case 1:
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String connectedServiceNames2 = connectableDevice.getConnectedServiceNames();
                if (connectedServiceNames2 == null) {
                    connectedServiceNames2 = "";
                }
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase2 = connectedServiceNames2.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                // Fire TV devices are kept in the list; only other devices are removed.
                if (!StringsKt.contains(lowerCase2, "firetv", false)) {
                    DeviceAdapter deviceAdapter5 = this$02.deviceAdapter;
                    if (deviceAdapter5 != null) {
                        ((ArrayList) deviceAdapter5.devices).remove(connectableDevice);
                        deviceAdapter5.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                        throw null;
                    }
                }
                // The empty flag is refreshed whether or not anything was removed. Removing the
                // last of 1 item leaves 0 and sets isEmpty to true.
                ListDeviceViewModel listDeviceViewModel = this$02.getListDeviceViewModel();
                DeviceAdapter deviceAdapter6 = this$02.deviceAdapter;
                if (deviceAdapter6 != null) {
                    if (deviceAdapter6.getItemCount() == 0) {
                        i = 1;
                    }
                    listDeviceViewModel.isEmpty.setValue(Boolean.valueOf(i != 0));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                // The global flag is raised before connectDevice is called and is not reset here.
                AppFlags.hasDeviceChanged = true;
                this$02.connectDevice(connectableDevice);
                return;
        }
    }

    /**
     * The argument order differs from the two-argument constructor: the activity comes first here,
     * then the device, then the mode.
     */
    public DeviceListTask(ListDeviceActivity activity, ConnectableDevice device, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.device = device;
    }
}
