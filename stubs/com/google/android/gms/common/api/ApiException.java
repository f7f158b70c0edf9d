// Stand-in for Play services (com.google.android.gms.common.api.ApiException): a failed call with a status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /**
     * Built from a code and text in this stub; the real ApiException is built from a Status.
     */
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
