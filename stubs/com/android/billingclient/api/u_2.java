// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder: product id (a) and type (b).
package com.android.billingclient.api;

public final class u_2 {
    public String a;
    public String b;

    public u_2(int kind) {
    }

    public v_2 a() {
        return new v_2(a, b);
    }
}
