// Stand-in for Play Billing's QueryProductDetailsParams: the products asked for (a).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.m0_2;

public final class w {
    public final List<v_2> a;

    public w(m0_2 builder) {
        this.a = new ArrayList<>(builder.a);
    }
}
