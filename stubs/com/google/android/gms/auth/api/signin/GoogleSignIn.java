// Stand-in for Play services sign-in (com.google.android.gms.auth.api.signin.GoogleSignIn). The device's Google
// account is the one a test or run configured (the hook configuredAccount, else the system property
// "standin.google.account"); with none, sign-in fails as cancelled. The signed-in account is kept in the app's
// shared preferences, as Play services keeps it across restarts.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString("email", null);
        return email == null ? null
                : new GoogleSignInAccount(email, prefs.getString("code", null), prefs.getStringSet("scopes", null));
    }

    /** data: the sign-in intent, given back by the sign-in screen. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = configuredAccount != null ? configuredAccount : System.getProperty("standin.google.account", "");
        String asked = data == null ? null : data.getStringExtra("accountName");
        if (email.isEmpty() || asked != null && !asked.equals(email)) {
            return Tasks.forException(new ApiException(12501, "Sign-in cancelled: no such account on this device"));
        }
        Context app = Tasks.currentApplication();
        GoogleSignInAccount last = getLastSignedInAccount(app);
        Set<String> scopes = new HashSet<>();
        if (last != null && email.equals(last.getEmail())) {
            scopes.addAll(last.grantedScopes);
        }
        List<String> requested = data == null ? null : data.getStringArrayListExtra("scopes");
        if (requested != null) {
            scopes.addAll(requested);
        }
        String code = "4/" + UUID.randomUUID();
        prefs(app).edit().putString("email", email).putString("code", code).putStringSet("scopes", scopes).apply();
        return Tasks.forResult(new GoogleSignInAccount(email, code, scopes));
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        for (Scope scope : scopes) {
            if (account == null || !account.grantedScopes.contains(scope.getScopeUri())) {
                return false;
            }
        }
        return true;
    }
}
