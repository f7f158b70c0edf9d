// Stands in for the ConnectSDK library (com.connectsdk): the capability to drive the media a TV plays.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface MediaControl {
    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering, Finished }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    /** position in milliseconds */
    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);

    /** answers a PlayStateStatus */
    interface PlayStateListener extends ResponseListener<Object> {
    }

    /** answers a Long, in milliseconds */
    interface PositionListener extends ResponseListener<Object> {
    }

    /** answers a Long, in milliseconds */
    interface DurationListener extends ResponseListener<Object> {
    }
}
