// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails: its pricing phases (a).
package com.android.billingclient.api;

import org.json.JSONObject;

public final class o_2 {
    public final n_2 a;

    o_2(JSONObject json) {
        this.a = new n_2(json.optJSONArray("pricingPhases"));
    }
}
