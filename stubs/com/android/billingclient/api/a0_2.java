// Stand-in for Play Billing's service connection under its obfuscated name, named only by dead code
// (androidx.activity.i_2 case 23): members only.
package com.android.billingclient.api;

public class a0_2 {
    public e_2 f;

    public void a(j_2 result) {
        throw new UnsupportedOperationException();
    }
}
