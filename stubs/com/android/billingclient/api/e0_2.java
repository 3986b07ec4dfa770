// Stand-in for Play Billing's buy-intent request with the extra-params bundle, run by e_2.A.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class e0_2 implements Callable<Bundle> {
    private final e_2 client;
    private final String productId;
    private final String productType;

    /**
     * apiVersion, params and extras are dropped; Play Billing's request passes them to the service
     * with the buy-intent call.
     */
    public e0_2(e_2 client, int apiVersion, String productId, String productType, i_2 params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId, productType);
    }
}
