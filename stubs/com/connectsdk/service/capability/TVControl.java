// Stands in for the ConnectSDK library (com.connectsdk): the capability to change a TV's channel and 3D mode.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Lacks ConnectSDK's channel list, current-channel and program methods.
 */
public interface TVControl {
    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void set3DEnabled(boolean enabled, ResponseListener<Object> listener);

    void get3DEnabled(State3DModeListener listener);

    /** answers a Boolean */
    interface State3DModeListener extends ResponseListener<Object> {
    }
}
