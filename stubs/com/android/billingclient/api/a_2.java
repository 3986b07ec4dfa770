// Stand-in for Play Billing's AcknowledgePurchaseParams.Builder: the purchase token (a).
package com.android.billingclient.api;

public final class a_2 {
    public String a;

    public a_2(int kind) {
    }
}
