// Stands in for the ConnectSDK library (com.connectsdk): the capability to read and change a TV's volume and mute.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Lacks ConnectSDK's subscribeVolume and subscribeMute.
 */
public interface VolumeControl {
    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    /** volume from 0 to 1 */
    void setVolume(float volume, ResponseListener<Object> listener);

    void getVolume(VolumeListener listener);

    void setMute(boolean isMute, ResponseListener<Object> listener);

    void getMute(MuteListener listener);

    /** answers a Float from 0 to 1 */
    interface VolumeListener extends ResponseListener<Object> {
    }

    /** answers a Boolean */
    interface MuteListener extends ResponseListener<Object> {
    }
}
