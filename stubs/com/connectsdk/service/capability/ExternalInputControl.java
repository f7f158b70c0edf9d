// Stands in for the ConnectSDK library (com.connectsdk): the capability to list a TV's inputs and switch to one.
package com.connectsdk.service.capability;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Lacks ConnectSDK's launchInputPicker and closeInputPicker.
 */
public interface ExternalInputControl {
    void getExternalInputList(ExternalInputListListener listener);

    void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener);

    /** answers a List of ExternalInputInfo */
    interface ExternalInputListListener extends ResponseListener<Object> {
    }
}
