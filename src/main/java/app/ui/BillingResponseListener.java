/*
 * Reacts to a billing-client setup result for one of two host activities, chosen by type. On
 * response code 0, ActivityMain only queries purchases. ActivityRemoveAds also queries purchases
 * and then sends two product-detail queries, one for four subscription ids and one for the
 * "remove_ads" in-app product. On any nonzero code other than -1, the cached "remove_ads"
 * preference is cleared and a toast is shown. Both branches reset a counter or state field on the
 * host before looking at the code.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.u_2;
import com.android.billingclient.api.v_2;
import com.android.billingclient.api.w;

import java.util.ArrayList;
import java.util.List;

import checks.IntrinsicsKt;
import m6.r_2;
import n7.j1_2;

/** Handles billing results for ActivityMain and ActivityRemoveAds. */
public final class BillingResponseListener implements f_2 {
    /**
     * 0 means the activity must be an ActivityMain, and any other value means an
     * ActivityRemoveAds; a mismatched pair throws ClassCastException at the cast on the first
     * result.
     */
    public final int type;
    public final AppCompatActivity activity;

    public BillingResponseListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void a(j_2 billingResult) {
        switch (type) {
            case 0: {
                ActivityMain host = (ActivityMain) activity;
                // Reset on every result, including success and -1, before any branching.
                host.pendingCount = 0;
                int responseCode = billingResult.a;
                if (responseCode == 0) {
                    host.queryPurchases();
                } else if (responseCode != -1) {
                    if (host.prefs.getBoolean("remove_ads", false)) {
                        host.prefs.edit().putBoolean("remove_ads", false).apply();
                        Toast.makeText(host, host.getString(R.string.remove_ads_ads_google_play_billing_service_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                ActivityRemoveAds host = (ActivityRemoveAds) activity;
                // state is reset for every result, before any branching.
                host.state = 0;
                int responseCode = billingResult.a;
                if (responseCode == 0) {
                    host.queryPurchases();
                    List listSKUs = IntrinsicsKt.listOf("remove_ads_1_week", "remove_ads_1_month", "remove_ads_3_months", "remove_ads_1_year");
                    ArrayList products = new ArrayList();

                    for (String productId : (List<String>)listSKUs) {
                        // Each id is set as field a, with "subs" as field b, and is then built
                        // into one entry of products.
                        u_2 params = new u_2(0);
                        params.a = productId;
                        params.b = "subs";
                        products.add(params.a());
                    }

                    e_2 client = host.billingClient;

                    androidx.appcompat.app.m0_2 querySubsParams = new androidx.appcompat.app.m0_2((androidx.appcompat.app.l0_2) null);
                    querySubsParams.s(products);
                    // The subscription and in-app queries go out separately on the same client;
                    // their results arrive at BillingListener types 2 and 3, so each list is
                    // handled on its own.
                    client.t(new w(querySubsParams), new BillingListener(host, 2));

                    androidx.appcompat.app.m0_2 subsInapp = new androidx.appcompat.app.m0_2((androidx.appcompat.app.l0_2) null);
                    u_2 inappParams = new u_2(0);
                    inappParams.a = "remove_ads";
                    inappParams.b = "inapp";
                    v_2 product = inappParams.a();

                    Object[] listInapp = {product};
                    j1_2.a(1, listInapp);
                    // A one-element list that holds only the "remove_ads" in-app product.
                    List listInappList = r_2.h(1, listInapp);

                    subsInapp.s(listInappList);
                    w wQueryProductDetailsParamsInapp = new w(subsInapp);
                    client = host.billingClient;
                    client.t(wQueryProductDetailsParamsInapp, new BillingListener(host, 3));
                } else if (responseCode != -1) {
                    // Unlike the ActivityMain branch, this one clears the flag unconditionally,
                    // restores the button at full alpha and shows the toast on every failure.
                    SharedPreferences prefs = host.sharedPreferences;
                    prefs.edit().putBoolean("remove_ads", false).apply();
                    host.updateButtonState(1.0f, true);
                    Toast.makeText(host, host.getString(R.string.remove_ads_ads_not_initialized), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
