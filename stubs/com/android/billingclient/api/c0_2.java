// Stand-in for Play Billing's purchases-updated broadcast receiver under its obfuscated name, named only by
// dead code (android.support.v4.media.g_2): members only.
package com.android.billingclient.api;

public class c0_2 {
    public Listener a;

    // The purchases-updated listener.
    public interface Listener {
        void a(j_2 result);
    }
}
