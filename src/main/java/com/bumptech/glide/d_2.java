package com.bumptech.glide;

import com.connectsdk.device.ConnectableDevice;

import java.util.Locale;

/** The app's own device predicates (the build moved them into this package). */
public final class d_2 {
    private d_2() {
    }

    private static String describe(ConnectableDevice device) {
        return (device.getConnectedServiceNames() + " " + device.getManufacturer() + " "
                + device.getModelName() + " " + device.getFriendlyName()).toLowerCase(Locale.ROOT);
    }

    /** A Sony TV (reached as a renderer). */
    public static boolean j1(ConnectableDevice device) {
        return describe(device).contains("sony");
    }

    /** A Sony TV that also runs Android TV. */
    public static boolean c1(ConnectableDevice device) {
        return j1(device) && describe(device).contains("android");
    }

    /** A Fire TV. */
    public static boolean V0(ConnectableDevice device) {
        String names = device.getConnectedServiceNames();
        return names != null && names.toLowerCase(Locale.ROOT).contains("firetv");
    }
}
