/*
 * Classifies a discovered device by case-insensitive substring tests. isSony and isSonyAndroidTv
 * search one string that joins the service names, manufacturer, model and friendly name, so a
 * match in any of these fields counts. isFireTv looks only at the service names.
 */
package util;

import com.connectsdk.device.ConnectableDevice;

import java.util.Locale;

/** The app's device predicates. */
public final class DeviceTypes {
    private DeviceTypes() {
    }

    private static String describe(ConnectableDevice device) {
        // Null parts are concatenated as the text null, so a missing field never throws; it just
        // adds those four letters to the search text.
        return (device.getConnectedServiceNames() + " " + device.getManufacturer() + " "
                + device.getModelName() + " " + device.getFriendlyName()).toLowerCase(Locale.ROOT);
    }

    /** A Sony TV (reached as a renderer). */
    public static boolean isSony(ConnectableDevice device) {
        return describe(device).contains("sony");
    }

    /** A Sony TV that also runs Android TV. */
    public static boolean isSonyAndroidTv(ConnectableDevice device) {
        return isSony(device) && describe(device).contains("android");
    }

    /** A Fire TV. */
    public static boolean isFireTv(ConnectableDevice device) {
        String names = device.getConnectedServiceNames();
        return names != null && names.toLowerCase(Locale.ROOT).contains("firetv");
    }
}
