// Stand-in for Play services auth (com.google.android.gms.auth.GooglePlayServicesAvailabilityException), which the
// real GoogleAccountCredential catches; the stand-in's Play services are always available.
package com.google.android.gms.auth;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private GooglePlayServicesAvailabilityException() {
    }

    /**
     * Fixed at 0 in this stub; the real exception returns the failing connection status code.
     */
    public int getConnectionStatusCode() {
        return 0;
    }
}
