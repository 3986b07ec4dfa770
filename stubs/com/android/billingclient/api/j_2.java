// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package com.android.billingclient.api;

public final class j_2 {
    public int a;
    public String b;

    public j_2() {
    }

    j_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
