// Stands in for the ConnectSDK library (com.connectsdk): a TV found on the network, reached through its DeviceService.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String ipAddress;
    private String friendlyName;
    /**
     * Holds a single service; the library keeps several per device, keyed by service name.
     */
    private DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectableDevice(String ipAddress, String friendlyName) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelName() {
        return service == null ? null : service.getModelName();
    }

    public String getManufacturer() {
        return service == null ? null : service.getManufacturer();
    }

    /** The names of the device's services, comma separated (e.g. "webOS TV"). */
    public String getConnectedServiceNames() {
        return service == null ? null : service.getServiceName();
    }

    public List<DeviceService> getServices() {
        List<DeviceService> services = new ArrayList<>();
        if (service != null) services.add(service);
        return services;
    }

    /** Sets (or, when the TV's description changed, replaces) the device's service. */
    public void addService(DeviceService newService) {
        // Here the new service replaces the old one, which is disconnected first; the library adds
        // it beside the others.
        if (service != null && service.isConnected()) service.disconnect();
        service = newService;
        newService.setDevice(this);
    }

    /** The control the device offers, or null (e.g. getCapability(VolumeControl.class)). */
    public <T> T getCapability(Class<T> controllerClass) {
        return service != null && service.hasCapability(controllerClass.getSimpleName())
                && controllerClass.isInstance(service) ? controllerClass.cast(service) : null;
    }

    public boolean isConnected() {
        return service != null && service.isConnected();
    }

    /** Connects; the listeners then hear onDeviceReady, onPairingRequired or onConnectionFailed. */
    public void connect() {
        if (isConnected()) {
            Util.runOnUI(() -> {
                for (ConnectableDeviceListener listener : listeners) listener.onDeviceReady(this);
            });
        } else if (service != null) {
            service.connect();
        }
    }

    public void disconnect() {
        if (service != null) service.disconnect();
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        if (service != null) service.setPairingType(pairingType);
    }

    public void sendPairingKey(String pairingKey) {
        if (service != null) service.sendPairingKey(pairingKey);
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public List<ConnectableDeviceListener> getListeners() {
        return listeners;
    }
}
