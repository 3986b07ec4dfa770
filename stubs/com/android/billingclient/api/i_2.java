// Stand-in for Play Billing's BillingFlowParams: the fields the inlined launch flow sets and reads.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.h_2;

public final class i_2 {
    public boolean a;
    public String b;
    public String c;
    public h_2 d;
    public List e;
    public ArrayList f;
    public boolean g;
}
