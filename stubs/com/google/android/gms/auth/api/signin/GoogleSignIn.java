// Stand-in for Play services sign-in (com.google.android.gms.auth.api.signin.GoogleSignIn). The device's Google
// account is the one a test or run configured (the hook configuredAccount, else the system property
// "standin.google.account"); signing in grants it every scope asked for, and with none configured sign-in fails as
// cancelled. The signed-in account is kept in the app's shared preferences, across restarts.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class GoogleSignIn {
    /** Test/run hook: the e-mail of the Google account on this device. */
    public static String configuredAccount;

    private GoogleSignIn() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("standin.gms.signin", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString("email", null);
        return email == null ? null : new GoogleSignInAccount(email, prefs.getString("code", null));
    }

    /**
     * Ignores data and records the configured account as signed in, where the real method reads
     * the sign-in screen's result.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = configuredAccount != null ? configuredAccount : System.getProperty("standin.google.account", "");
        if (email.isEmpty()) {
            return Tasks.forException(new ApiException(12501, "Sign-in cancelled: no Google account on this device"));
        }
        String code = "4/" + UUID.randomUUID();
        prefs(Tasks.currentApplication()).edit().putString("email", email).putString("code", code).apply();
        return Tasks.forResult(new GoogleSignInAccount(email, code));
    }

    /**
     * Ignores the scopes and answers true for any account, unlike GoogleSignIn, which checks each
     * scope was granted.
     */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null;
    }
}
