// Stands in for the ConnectSDK library (com.connectsdk): a running subscription to a TV state.
package com.connectsdk.service.command;

/**
 * Lacks ConnectSDK's addListener, removeListener and getListeners.
 */
public interface ServiceSubscription<T> {
    void unsubscribe();
}
