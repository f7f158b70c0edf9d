/*
 * Holds one shared pairing controller and the discovery handle that the PIN dialogs use. pair only
 * forwards the address, PIN and callback to that single controller, so every caller goes through
 * the same HTTP client.
 */
package sony;

import app.discovery.DeviceDiscovery;
import callbacks.ResultCallback;
import sonyremote.SonyPairingController;

/** Sony PIN pairing entry used by the PIN dialogs. */
public final class PairingRegistry {
    public static final SonyPairingController sonyPairingController = new SonyPairingController();

    /** The discovery that runs while the PIN dialog is up; stopped once a PIN is entered. */
    public static DeviceDiscovery discoveryManager;

    private PairingRegistry() {
    }

    public static void pair(String ipAddress, String pin, ResultCallback completion) {
        sonyPairingController.pair(ipAddress, pin, completion);
    }
}
