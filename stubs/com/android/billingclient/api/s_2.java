// Stand-in for Play Billing's PurchasesResponseListener: gets the purchases of the type asked for.
package com.android.billingclient.api;

import java.util.List;

public interface s_2 {
    void a(List purchases);
}
