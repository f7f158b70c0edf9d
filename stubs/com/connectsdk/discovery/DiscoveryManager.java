// Stands in for the ConnectSDK library (com.connectsdk): finds the TVs that System property "connectsdk.devices" lists ("name@host:port,...").
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoveryManager {
    public static final String DEVICES_PROPERTY = "connectsdk.devices";
    private static final Pattern ENTRY = Pattern.compile("(.+)@([^@:]+):(\\d{1,5})");
    private static DiscoveryManager instance;

    private final Context context;
    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private Future<?> scanning;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    /** A new application (as each test starts one) gets a new manager; the old one stops. */
    public static synchronized void init(Context context) {
        // The library's init keeps its first manager; here a different application context stops
        // the old manager and builds a new one.
        if (instance != null && instance.context == context.getApplicationContext()) return;
        if (instance != null) instance.stop();
        instance = new DiscoveryManager(context.getApplicationContext());
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    public synchronized void start() {
        if (scanning == null) scanning = Util.EXECUTOR.scheduleWithFixedDelay(this::scan, 0, 10, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (scanning != null) scanning.cancel(false);
        scanning = null;
    }

    public void rescan() {
        Util.runInBackground(this::scan);
    }

    /** The devices found so far, by host:port. */
    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return devices;
    }

    /** A new listener first hears of every device already found. */
    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.addIfAbsent(listener)) return;
        for (ConnectableDevice device : devices.values()) {
            Util.runOnUI(() -> listener.onDeviceAdded(this, device));
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    private void scan() {
        synchronized (devices) {
            Set<String> found = new HashSet<>();
            // Devices come from this property, not from network discovery as in the library; each
            // entry is probed, and one whose probe gives null is skipped and, if already known,
            // removed below.
            for (String entry : System.getProperty(DEVICES_PROPERTY, "").split(",")) {
                if (entry.trim().isEmpty()) continue;
                Matcher m = ENTRY.matcher(entry.trim());
                if (!m.matches()) {
                    ServiceCommandError error = new ServiceCommandError(0, "bad device entry: " + entry);
                    for (DiscoveryManagerListener l : listeners) Util.runOnUI(() -> l.onDiscoveryFailed(this, error));
                    continue;
                }
                String name = m.group(1);
                String address = m.group(2) + ":" + m.group(3);
                DeviceService service = DeviceService.probe(m.group(2), Integer.parseInt(m.group(3)));
                if (service == null) continue;
                found.add(address);
                ConnectableDevice device = devices.get(address);
                if (device == null) {
                    ConnectableDevice added = new ConnectableDevice(m.group(2), name);
                    added.addService(service);
                    devices.put(address, added);
                    for (DiscoveryManagerListener l : listeners) Util.runOnUI(() -> l.onDeviceAdded(this, added));
                } else if (!name.equals(device.getFriendlyName()) || !service.sameAs(device.getServices().get(0))) {
                    device.setFriendlyName(name);
                    device.addService(service);
                    for (DiscoveryManagerListener l : listeners) Util.runOnUI(() -> l.onDeviceUpdated(this, device));
                }
            }
            for (String address : new HashSet<>(devices.keySet())) {
                if (found.contains(address)) continue;
                ConnectableDevice removed = devices.remove(address);
                for (DiscoveryManagerListener l : listeners) Util.runOnUI(() -> l.onDeviceRemoved(this, removed));
            }
        }
    }
}
