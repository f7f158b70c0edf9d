// Stand-in for Play services auth (com.google.android.gms.auth.GoogleAuthUtil), as the real GoogleAccountCredential
// calls it: an OAuth token for the signed-in account. Tokens are random and kept until cleared; the stand-in Google
// servers accept any.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleAuthUtil {
    private static final Map<String, String> tokens = new HashMap<>();

    private GoogleAuthUtil() {
    }

    /**
     * Makes no network call and accepts the main thread, unlike GoogleAuthUtil, which throws
     * IllegalStateException there.
     */
    public static synchronized String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || !account.getEmail().equals(accountName)) {
            throw new GoogleAuthException("BadUsername");
        }
        return tokens.computeIfAbsent(accountName + " " + scope, key -> "ya29.standin-" + UUID.randomUUID());
    }

    public static synchronized void clearToken(Context context, String token) {
        tokens.values().remove(token);
    }
}
