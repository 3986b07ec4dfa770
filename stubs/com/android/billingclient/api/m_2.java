// Stand-in for Play Billing's ProductDetails.PricingPhase: the formatted price (a).
package com.android.billingclient.api;

import org.json.JSONObject;

public final class m_2 {
    public final String a;

    m_2(JSONObject json) {
        this.a = json.optString("formattedPrice");
    }
}
