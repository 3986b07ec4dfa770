// Stand-in for Play Billing's buy-intent request (product id and type only), run by e_2.A.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class d0_2 implements Callable<Bundle> {
    private final e_2 client;
    private final String productId;
    private final String productType;

    public d0_2(e_2 client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId, productType);
    }
}
