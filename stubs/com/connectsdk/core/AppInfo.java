// Stands in for the ConnectSDK library (com.connectsdk): an app installed on a TV.
package com.connectsdk.core;

public class AppInfo {
    private final String id;
    private String name;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
