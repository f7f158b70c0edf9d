// Stand-in for Play services auth (com.google.android.gms.auth.GoogleAuthException); the real GoogleAccountCredential uses it.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
