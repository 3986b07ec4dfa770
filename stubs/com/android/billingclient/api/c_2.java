// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

public interface c_2 {
    void f(j_2 result);
}
