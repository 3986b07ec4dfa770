// Stand-in for Play Billing's QueryProductDetailsParams.Product: product id (a) and type (b).
package com.android.billingclient.api;

public final class v_2 {
    public final String a;
    public final String b;

    v_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
