// Stand-in for Play services sign-in (com.google.android.gms.auth.api.signin.GoogleSignInAccount).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import java.util.Set;

public final class GoogleSignInAccount {
    private final String email;
    private final String serverAuthCode;
    final Set<String> grantedScopes;

    GoogleSignInAccount(String email, String serverAuthCode, Set<String> grantedScopes) {
        this.email = email;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
    }

    public String getEmail() {
        return email;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
