/*
 * Immutable holder: the context, the DeviceDiscovery and the event prefix are set once in the
 * constructor and never replaced.
 */
package pininput;

import android.content.Context;

import app.discovery.DeviceDiscovery;

/** A PIN prompt's surroundings: its context, the discovery to stop, and its analytics prefix. */
public final class InputPinController {
    public final Context context;
    public final DeviceDiscovery discoveryManager;
    public final String eventPrefix;

    public InputPinController(Context context, DeviceDiscovery discoveryManager, String eventPrefix) {
        this.context = context;
        this.discoveryManager = discoveryManager;
        this.eventPrefix = eventPrefix;
    }
}
