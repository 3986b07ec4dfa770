// Stand-in for Play Billing's BillingClient implementation: a local store of the five products that answers unpaid.
package com.android.billingclient.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {
    private record Product(String type, long priceMicros) {
    }

    /** The store's products by id. */
    private static final Map<String, Product> PRODUCTS = Map.of(
            "remove_ads_1_week", new Product("subs", 990_000L),
            "remove_ads_1_month", new Product("subs", 1_990_000L),
            "remove_ads_3_months", new Product("subs", 4_990_000L),
            "remove_ads_1_year", new Product("subs", 9_990_000L),
            "remove_ads", new Product("inapp", 14_990_000L));

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    /** Usage logger of the library. */
    public final android.support.v4.media.j_2 o = new android.support.v4.media.j_2((a7.g_2) null);
    /** What the connected service supports: subscriptions, extra params, pending purchases,
     * offer tokens, package names, multi-item purchases, ProductDetails; B alternative billing. */
    public boolean r = true;
    public boolean t = true;
    public boolean u = true;
    public boolean v = true;
    public boolean w = true;
    public boolean x = true;
    public boolean y = true;
    public boolean B;
    public final String k = "6.0.1";
    public final Handler l = new Handler(Looper.getMainLooper());
    public final Context n;
    /** Named only by dead code (androidx.activity.i_2 case 23). */
    public int j;
    public Object p;
    /** Named only by dead code (android.support.v4.media.g_2 case 16): the broadcast manager. */
    public BroadcastManager m;
    private final t_2 purchasesUpdatedListener;
    private int state = DISCONNECTED;

    public e_2(Context context, t_2 listener) {
        this.n = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
    }

    public e_2(Context context) {
        this(context, null);
    }

    /** Adds an unacknowledged purchase of the product to the store. Only tests call this. */
    public static void recordPurchaseForTest(Context context, String productId) {
        Map<String, Object> json = Map.of("orderId", "GPA.local-" + productId,
                "packageName", context.getPackageName(), "productId", productId,
                "purchaseTime", System.currentTimeMillis(), "purchaseState", 0,
                "purchaseToken", "token-" + productId, "quantity", 1, "acknowledged", false);
        store(context).edit().putString(productId, new JSONObject(json).toString()).apply();
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("billing_stand_in_purchases", Context.MODE_PRIVATE);
    }

    /** isReady */
    public boolean s() {
        return state == CONNECTED;
    }

    /** startConnection */
    public void v(f_2 listener) {
        if (state == CONNECTED) {
            listener.a(b0_2.a);
        } else if (state == CONNECTING) {
            listener.a(new j_2(5, "Client is already in the process of connecting to billing service."));
        } else if (state == CLOSED) {
            listener.a(new j_2(-1, "Client was already closed and can't be reused. Please create another instance."));
        } else {
            state = CONNECTING;
            // Connects on the next main-looper turn without binding any service, so it never fails
            // or times out here; Play Billing binds to the Play Store's billing service at this
            // point.
            l.post(() -> {
                if (state == CONNECTING) {
                    state = CONNECTED;
                    listener.a(b0_2.a);
                }
            });
        }
    }

    /** endConnection */
    public void r() {
        state = CLOSED;
    }

    /** queryPurchasesAsync: the stored purchases whose product is of the type asked for. */
    public void u(b7.a_2 params, s_2 listener) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        if (!s()) {
            listener.a(purchases);
            return;
        }
        for (Object value : store(n).getAll().values()) {
            JSONObject json = parse((String) value);
            Product product = PRODUCTS.get(json.optString("productId"));
            if (product != null && product.type.equals(params.c)) {
                purchases.add(new Purchase(json));
            }
        }
        post(() -> listener.a(purchases));
    }

    /** acknowledgePurchase: marks the stored purchase with that token acknowledged. */
    public void q(b_2 params, c_2 listener) {
        if (!s()) {
            listener.f(b0_2.j);
            return;
        }
        if (TextUtils.isEmpty(params.d)) {
            listener.f(new j_2(5, "Please provide a valid purchase token."));
            return;
        }
        j_2 result = new j_2(8, "Item is not owned by the user.");
        for (Map.Entry<String, ?> entry : store(n).getAll().entrySet()) {
            JSONObject json = parse((String) entry.getValue());
            if (params.d.equals(json.optString("purchaseToken"))) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                store(n).edit().putString(entry.getKey(), json.toString()).apply();
                result = b0_2.a;
            }
        }
        j_2 answer = result;
        post(() -> listener.f(answer));
    }

    /** queryProductDetailsAsync: details of each product asked for that the store offers. */
    public void t(w params, q_2 listener) {
        ArrayList<p_2> details = new ArrayList<>();
        if (!s()) {
            listener.b(details);
            return;
        }
        for (v_2 asked : params.a) {
            Product product = PRODUCTS.get(asked.a);
            if (product != null && product.type.equals(asked.b)) {
                details.add(new p_2(detailsJson(asked.a, product)));
            }
        }
        post(() -> listener.b(details));
    }

    /** Runs a request to the service; the local service answers at once. */
    public Future A(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Runs the callable at once on the calling thread and ignores the timeout, onTimeout and
        // handler; Play Billing runs it on a background executor and calls onTimeout when it takes
        // too long.
        FutureTask task = new FutureTask(callable);
        task.run();
        return task;
    }

    /** Hands a purchase-flow result to the purchases-updated listener on the main thread. */
    public void x(j_2 result) {
        if (purchasesUpdatedListener != null) {
            post(() -> purchasesUpdatedListener.a(result));
        }
    }

    /** The service's answer to a buy-intent request: nobody pays here, so the flow is cancelled. */
    Bundle buyIntent(String productId, String productType) {
        // No BUY_INTENT is ever put in the bundle, so no purchase screen can open: the code is 4
        // for an unknown product or a wrong type, 7 for a product already in the store, and 1
        // (user canceled) otherwise; Play Billing's service returns a buy intent for a product
        // that can be bought.
        Product product = PRODUCTS.get(productId);
        Bundle bundle = new Bundle();
        if (product == null || !product.type.equals(productType)) {
            bundle.putInt("RESPONSE_CODE", 4);
            bundle.putString("DEBUG_MESSAGE", "The requested product is not available for purchase.");
        } else if (store(n).contains(productId)) {
            bundle.putInt("RESPONSE_CODE", 7);
            bundle.putString("DEBUG_MESSAGE", "Item is already owned.");
        } else {
            bundle.putInt("RESPONSE_CODE", 1);
            bundle.putString("DEBUG_MESSAGE", "User canceled the purchase.");
        }
        return bundle;
    }

    private JSONObject detailsJson(String productId, Product product) {
        // Prices come from the fixed table, not from the store: 990_000 micros gives 0.99 in the
        // device locale's currency, while Play Billing reports the price Google Play sets.
        String price = NumberFormat.getCurrencyInstance().format(product.priceMicros / 1_000_000.0);
        Map<String, Object> json = new HashMap<>(Map.of("productId", productId, "type", product.type,
                "packageName", n.getPackageName()));
        if (product.type.equals("subs")) {
            json.put("subscriptionOfferDetails", List.of(Map.of("pricingPhases",
                    List.of(Map.of("formattedPrice", price, "priceAmountMicros", product.priceMicros)))));
        } else {
            json.put("oneTimePurchaseOfferDetails", Map.of("formattedPrice", price,
                    "priceAmountMicros", product.priceMicros, "offerIdToken", "offer-" + productId));
        }
        return new JSONObject(json);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(Runnable callback) {
        l.post(() -> {
            if (state != CLOSED) {
                callback.run();
            }
        });
    }

    // The purchases-updated broadcast manager; e is its receiver.
    public static class BroadcastManager {
        public Object e;
    }
}
