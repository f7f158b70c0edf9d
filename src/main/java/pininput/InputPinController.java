package pininput;

import android.content.Context;

import app.discovery.DiscoveryManager2;

/** A PIN prompt's surroundings: its context, the discovery to stop, and its analytics prefix. */
public final class InputPinController {
    public final Context context;
    public final DiscoveryManager2 discoveryManager;
    public final String eventPrefix;

    public InputPinController(Context context, DiscoveryManager2 discoveryManager, String eventPrefix) {
        this.context = context;
        this.discoveryManager = discoveryManager;
        this.eventPrefix = eventPrefix;
    }
}
