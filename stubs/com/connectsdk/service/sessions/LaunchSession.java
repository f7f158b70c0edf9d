// Stands in for the ConnectSDK library (com.connectsdk): media opened on a TV, which can be closed.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    private final String appId;
    private final String sessionId;
    private final DeviceService service;

    public LaunchSession(String appId, String sessionId, DeviceService service) {
        this.appId = appId;
        this.sessionId = sessionId;
        this.service = service;
    }

    public String getAppId() {
        return appId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void close(ResponseListener<Object> listener) {
        service.closeMedia(this, listener);
    }
}
