// Stands in for the ConnectSDK library (com.connectsdk): the capability to list a TV's apps and open one.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface Launcher {
    void getAppList(AppListListener listener);

    void launchApp(String appId, AppLaunchListener listener);

    void launchAppWithInfo(AppInfo appInfo, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    /** answers a List of AppInfo */
    interface AppListListener extends ResponseListener<Object> {
    }

    /** answers the session id, a String */
    interface AppLaunchListener extends ResponseListener<Object> {
    }
}
