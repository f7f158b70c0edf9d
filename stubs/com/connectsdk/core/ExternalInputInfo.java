// Stands in for the ConnectSDK library (com.connectsdk): one of a TV's external inputs.
package com.connectsdk.core;

public class ExternalInputInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
