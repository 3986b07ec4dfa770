// Stand-in for Google sign-in's GoogleSignInAccount: a local account made by the interactive sign-in.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    GoogleSignInAccount() {
    }
}
