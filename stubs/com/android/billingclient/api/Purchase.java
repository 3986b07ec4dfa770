// Stand-in for Play Billing's Purchase: the purchase JSON (c) as the store returns it.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    Purchase(JSONObject json) {
        this.c = json;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c;
    }
}
