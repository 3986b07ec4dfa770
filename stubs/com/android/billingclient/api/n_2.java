// Stand-in for Play Billing's ProductDetails.PricingPhases: the list of pricing phases (a).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class n_2 {
    public final List<m_2> a = new ArrayList<>();

    n_2(JSONArray phases) {
        for (int i = 0; phases != null && i < phases.length(); i++) {
            a.add(new m_2(phases.optJSONObject(i)));
        }
    }
}
