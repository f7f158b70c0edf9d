// Stands in for the ConnectSDK library (com.connectsdk): the capability to turn a TV off.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Lacks ConnectSDK's powerOn.
 */
public interface PowerControl {
    void powerOff(ResponseListener<Object> listener);
}
