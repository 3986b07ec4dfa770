// Stand-in for Play Billing's ProductDetailsResponseListener: gets the details of the products found.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface q_2 {
    void b(ArrayList productDetails);
}
