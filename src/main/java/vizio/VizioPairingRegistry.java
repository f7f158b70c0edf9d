/*
 * Holds the single pairing controller, shared through a static field.
 */
package vizio;

import vizioremote.VizioPairingController;

public final class VizioPairingRegistry {
    public static final VizioPairingController vizioPairingController = new VizioPairingController();

    private VizioPairingRegistry() {
    }
}
