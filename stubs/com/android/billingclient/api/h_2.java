// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: product (a) and offer token (b).
package com.android.billingclient.api;

import android.support.v4.media.j_2;

public final class h_2 {
    public final p_2 a;
    public final String b;

    public h_2(j_2 builder) {
        this.a = (p_2) builder.d;
        this.b = (String) builder.e;
    }
}
