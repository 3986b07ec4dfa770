// Stand-in for Play Billing's table of BillingResult constants (the ones the app's code names).
package com.android.billingclient.api;

public final class b0_2 {
    public static final j_2 a = new j_2(0, "");
    public static final j_2 f = new j_2(-2, "Client does not support extra params.");
    public static final j_2 i = new j_2(0, "");
    public static final j_2 j = new j_2(-1, "Service connection is disconnected.");
    public static final j_2 k = new j_2(-3, "Timeout communicating with service.");
    public static final j_2 l = new j_2(-2, "Client does not support subscriptions.");
    public static final j_2 m = new j_2(-2, "Client does not support multi-item purchases.");
    public static final j_2 n = new j_2(-2, "Client does not support offer_id_token.");
    public static final j_2 o = new j_2(-2, "Client does not support ProductDetails.");
}
