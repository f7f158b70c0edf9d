// Stands in for the ConnectSDK library (com.connectsdk): media opened on a TV, which can be closed.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    private final DeviceService service;

    public LaunchSession(DeviceService service) {
        this.service = service;
    }

    public void close(ResponseListener<Object> listener) {
        service.closeMedia(this, listener);
    }
}
