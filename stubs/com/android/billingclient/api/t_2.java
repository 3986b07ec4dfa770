// Stand-in for Play Billing's PurchasesUpdatedListener: gets the result of a purchase flow.
package com.android.billingclient.api;

public interface t_2 {
    void a(j_2 result);
}
