// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails: price text and offer token.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class l_2 {
    public final String a;
    public final String b;

    l_2(JSONObject json) {
        this.a = json.optString("formattedPrice");
        this.b = json.optString("offerIdToken");
    }
}
