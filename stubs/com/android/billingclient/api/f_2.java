// Stand-in for Play Billing's BillingClientStateListener (setup finished).
package com.android.billingclient.api;

public interface f_2 {
    void a(j_2 result);
}
