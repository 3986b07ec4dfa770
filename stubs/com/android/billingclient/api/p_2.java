// Stand-in for Play Billing's ProductDetails, read from the product JSON as the library does.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class p_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<o_2> h;
    private final l_2 oneTimeOffer;

    p_2(JSONObject json) {
        this.b = json;
        // An empty productId or type is accepted here, whereas Play Billing's ProductDetails
        // throws IllegalArgumentException for either.
        this.c = json.optString("productId");
        this.d = json.optString("type");
        this.f = json.optString("skuDetailsToken");
        this.g = json.optString("serializedDocid");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            this.h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                this.h.add(new o_2(offers.optJSONObject(i)));
            }
        } else {
            this.h = null;
        }
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime != null ? new l_2(oneTime) : null;
    }

    /** The one-time purchase offer, null for a subscription. */
    public l_2 a() {
        return oneTimeOffer;
    }
}
