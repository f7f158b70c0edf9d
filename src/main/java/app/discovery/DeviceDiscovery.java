/*
 * Ties one listener to ConnectSDK's shared DiscoveryManager: the constructor initialises the
 * manager, startDiscovery registers the listener and starts scanning, and stopDiscovery undoes
 * both. The running flag makes stopDiscovery a no-op until a start and lets refresh start
 * discovery first, so refresh works from either state.
 */
package app.discovery;

import android.content.Context;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;

/** Runs TV discovery (ConnectSDK) for one screen's listener. */
public final class DeviceDiscovery {
    public final DiscoveryManagerListener listener;
    private boolean running;

    public DeviceDiscovery(Context context, DiscoveryManagerListener listener) {
        // init runs before any getInstance call, so every other method can rely on the manager
        // existing.
        DiscoveryManager.init(context);
        this.listener = listener;
    }

    public void startDiscovery() {
        DiscoveryManager manager = DiscoveryManager.getInstance();
        manager.addListener(listener);
        manager.start();
        running = true;
    }

    public void stopDiscovery() {
        if (running) {
            DiscoveryManager manager = DiscoveryManager.getInstance();
            manager.removeListener(listener);
            manager.stop();
            running = false;
        }
    }

    /** Searches again now (starting discovery when it was stopped). */
    public void refresh() {
        if (!running) {
            startDiscovery();
        }
        DiscoveryManager.getInstance().rescan();
    }
}
