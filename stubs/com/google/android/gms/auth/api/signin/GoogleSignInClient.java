// Stand-in for Play services sign-in (com.google.android.gms.auth.api.signin.GoogleSignInClient): its intent carries
// the sign-in request; the sign-in screen gives it back as the result data.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putStringArrayListExtra("scopes", options.scopes).putExtra("accountName", options.accountName);
    }
}
