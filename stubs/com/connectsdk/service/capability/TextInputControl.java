// Stands in for the ConnectSDK library (com.connectsdk): the capability to type into a TV's text field.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface TextInputControl {
    void sendText(String input);

    void sendEnter();

    void sendDelete();

    /**
     * ConnectSDK answers a TextInputStatusInfo here, not the field's String.
     */
    ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener);

    /** answers the text now in the TV's field, a String */
    interface TextInputStatusListener extends ResponseListener<Object> {
    }
}
