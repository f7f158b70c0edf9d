// Stand-in for Play services auth (com.google.android.gms.auth.UserRecoverableAuthException): the user must act
// through the intent; the real GoogleAccountCredential uses it.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
