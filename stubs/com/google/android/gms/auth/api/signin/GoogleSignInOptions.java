// Stand-in for Play services sign-in (com.google.android.gms.auth.api.signin.GoogleSignInOptions): the scopes and
// account a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestScopes(new Scope("profile")).build();

    final ArrayList<String> scopes;
    final String accountName;

    GoogleSignInOptions(ArrayList<String> scopes, String accountName) {
        this.scopes = scopes;
        this.accountName = accountName;
    }

    public static final class Builder {
        private final ArrayList<String> scopes = new ArrayList<>();
        private String accountName;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            accountName = options.accountName;
        }

        public Builder requestEmail() {
            return requestScopes(new Scope("email"));
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope.getScopeUri());
            for (Scope s : more) {
                scopes.add(s.getScopeUri());
            }
            return this;
        }

        /** The sign-in answers every account with a server auth code. */
        public Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
            return this;
        }

        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new ArrayList<>(scopes), accountName);
        }
    }
}
