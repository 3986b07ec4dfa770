// Stand-in for the Play Billing library's usage-log entry factory (f0 failure, g0 success), named here under a Glide name;
// also AdColony's JSON helpers merged under the same name, named only by dead code (app.ads.ActionTask, app.ads.DispatchTask): members only.
package com.bumptech.glide;

import app.ads.BillingCallbacks;
import app.ads.JsonObject;

import com.android.billingclient.api.j_2;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;

public class d_2 {
    /**
     * The reason, operation and result are ignored in this stub, and both factories return
     * default-built entries, unlike Play Billing, which records them in the log entry.
     */
    public static zzfb f0(int reason, int operation, j_2 result) {
        return zzfb.zzv().zzc();
    }

    public static zzff g0(int operation) {
        return zzff.zzv().zzc();
    }

    public static BillingCallbacks b() {
        throw new UnsupportedOperationException();
    }

    public static BillingCallbacks c(JsonObject json, String key) {
        throw new UnsupportedOperationException();
    }

    public static void g(JsonObject json, String key, String value) {
        throw new UnsupportedOperationException();
    }

    public static void h(JsonObject json, String key, BillingCallbacks value) {
        throw new UnsupportedOperationException();
    }

    public static void i(JsonObject json, String key, JsonObject value) {
        throw new UnsupportedOperationException();
    }

    public static void m(int value, JsonObject json, String key) {
        throw new UnsupportedOperationException();
    }

    public static void n(JsonObject json, String key, boolean value) {
        throw new UnsupportedOperationException();
    }
}
