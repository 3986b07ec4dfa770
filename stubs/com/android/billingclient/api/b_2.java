// Stand-in for Play Billing's AcknowledgePurchaseParams: the purchase token (d).
package com.android.billingclient.api;

public final class b_2 {
    public String d;
}
