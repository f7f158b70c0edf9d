// Stand-in for Play services auth (com.google.android.gms.auth.UserRecoverableAuthException), which the real
// GoogleAccountCredential catches; the stand-in never needs the user to act.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    UserRecoverableAuthException() {
        super(null);
    }

    /**
     * Always null in this stub; the real exception returns an Intent the user follows to resolve
     * the problem.
     */
    public Intent getIntent() {
        return null;
    }
}
